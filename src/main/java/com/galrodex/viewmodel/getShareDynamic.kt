/*
 * Requests an outside share link for an activity and returns the service's response wrapper
 * without inspecting it.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ShareDynamicBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getShareDynamic(
    activityId: String,
): BaseResponse<ShareDynamicBean> {
    return getApiService().getOutsideShareLink(activityId)
}
