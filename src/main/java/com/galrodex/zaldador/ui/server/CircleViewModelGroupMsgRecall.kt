/*
 * Forwards a group id, message sequence number, biz code and optional fromAccountId to the API
 * service's recall call, unchanged.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun groupMsgRecallRequest(gid: String, msgSeq: Long, biz: Int, fromAccountId: String?): BaseResponse<Void> {
    return getApiService().recallGroupMessage(gid, msgSeq, biz, fromAccountId)
}
