/*
 * Calls pinComment for a comment within an activity, always with the last argument fixed at 1.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.PinLogicBean
import com.galrodex.mvvm.network.BaseResponse

/*
钉住评论
 */
suspend fun addPinComment(
    activity_id: String,
    comment_id: String
): BaseResponse<PinLogicBean> {
    return getApiService().pinComment(activity_id, comment_id,1)
}
