/*
 * Unpins a comment in an activity through the API service's pinComment call, which takes a fixed
 * action code alongside the activity and comment ids.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.PinLogicBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun cancelPinComment(activityId: String, commentId: String) : BaseResponse<PinLogicBean> {
    // Action code 2 removes the pin
    return getApiService().pinComment(activityId, commentId, 2)
}
