/*
 * Queries the community role info endpoint with serverId, roleId, zone and sdkUin in that same
 * order and returns a DetectGameRoleResult, the only call among these files whose response carries
 * data.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DetectGameRoleResult
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.detectGameRole(
    serverId: String,
    roleId: String,
    zone: String,
    sdkUin: String,
): BaseResponse<DetectGameRoleResult> {
    return getApiService().getCommunityRoleInfo(serverId, roleId, zone, sdkUin)
}
