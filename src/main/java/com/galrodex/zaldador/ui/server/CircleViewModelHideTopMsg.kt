/*
 * Sends a conversation id to the API service's hideTopMessage call and returns its response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun hideTopMsgRequest(conversationId: String): BaseResponse<Void> {
    return getApiService().hideTopMessage(conversationId)
}
