/*
 * Passes a server id, then a user id, to the endpoint that adds a member to a server's blacklist,
 * and returns a response with no data.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.addServerBlackList(
    sId: String,
    userId: String
): BaseResponse<Void> {
    return getApiService().addServerBlacklistMember(sId, userId)
}
