package com.galrodex.zaldador.ui

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.mvvm.util.ZHToastUtils

/**
 * Refreshes the server after a gift was received and tells the user where it went.
 */
internal class ServerHomeFragmentVoidLambda(
    private val fragment: ServerHomeFragment,
) : (Void) -> Unit {
    override fun invoke(data: Void) {
        // Only the home-selected server is refreshed, but the mail notice is always shown.
        if (fragment.mServerID == CacheUtil.getHomeSelectServerId()) {
            fragment.freshServerData()
        }
        ZHToastUtils.showLongFormat("奖励已发到绑定游戏角色的邮件里")
    }
}
