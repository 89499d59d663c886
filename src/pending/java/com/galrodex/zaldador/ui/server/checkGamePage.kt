package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.apiService
import com.galrodex.mvvm.network.BaseResponse

// 游戏相关 - 游戏内人物主页
suspend fun checkGamePage(
    serverId: String,
    userId: String,
    roleId: String
): BaseResponse<Void> {
    // noLevel is always sent as true; callers cannot change it.
    return apiService.getGamePersonalPage(
        serverId = serverId,
        userId = userId,
        roleId = roleId,
        noLevel = true
    )
}
