/*
 * Passes activityId, commentId and opr to the API service's acceptQaAnswer and returns its
 * dataless response.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun acceptAnswer(
    activityId: String,
    commentId: String,
    opr: Int
): BaseResponse<Void?> {
    return getApiService().acceptQaAnswer(activityId,commentId,opr)
}
