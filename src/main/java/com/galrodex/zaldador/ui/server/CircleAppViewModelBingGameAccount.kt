/*
 * Binds a game account to the community by passing serverId, roleId, zone and sdkUin to the
 * endpoint in that same order, and returns a response with no data.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.bingGameAccount(
    serverId: String,
    roleId: String,
    zone: String,
    sdkUin: String
): BaseResponse<Void> {
    return getApiService().bindCommunityGameAccount(serverId, roleId, zone, sdkUin)
}
