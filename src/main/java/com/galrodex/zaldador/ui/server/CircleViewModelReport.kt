/*
 * Passes all seven report fields, including the nullable images, conversationId and serverId, to
 * the API service's submitReport call in declaration order and returns its response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun reportRequest(
    objectId: String, objectType: String, typeId: Int,
    images: Array<String>?, reason: String, conversationId: String?,
    serverId: String?
): BaseResponse<Void> {
    return getApiService().submitReport(
        objectId, objectType, typeId,
        images, reason, conversationId, serverId
    )
}
