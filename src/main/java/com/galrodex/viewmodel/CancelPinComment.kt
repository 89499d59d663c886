package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.PinLogicBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * Both ids are forwarded unchecked; the result is a PinLogicBean, not Void.
 */
suspend fun cancelPinComment(activityId: String, commentId: String) : BaseResponse<PinLogicBean> {
    val service = getApiService()
    // Action code 2 removes the pin
    return service.pinComment(activityId, commentId, 2)
}
