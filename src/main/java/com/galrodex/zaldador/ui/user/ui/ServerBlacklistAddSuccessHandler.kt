/*
 * After a user is added to the server blacklist, it shows a toast and posts an empty string on
 * BUS_KICK_AND_BLOCK_SERVER_MEMBER. It holds no fragment, so nothing is dismissed.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.jeremyliao.liveeventbus.LiveEventBus

object ServerBlacklistAddSuccessHandler : (Void) -> Unit {
    override fun invoke(p1: Void) {
        ToastUtils.showShort(R.string.user_added_the_server_blacklist)
        LiveEventBus.get("BUS_KICK_AND_BLOCK_SERVER_MEMBER", String::class.java).post("")
    }
}
