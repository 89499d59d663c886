package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.apiService
import com.galrodex.mvvm.network.BaseResponse

// 游戏相关 - 游戏内人物主页
suspend fun checkGamePageRequest(
    serverId: String,
    userId: String,
    roleId: String
): BaseResponse<Void> {
    // dryRun is always sent as true; callers cannot change it.
    return apiService.getGamePersonalPage(
        serverId = serverId,
        userId = userId,
        roleId = roleId,
        dryRun = true
    )
}
