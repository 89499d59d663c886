/*
 * Runs after a member is kicked: it picks the toast text from the fragment's kickAddBlackList
 * flag, posts an event on the BUS_KICK_AND_BLOCK_SERVER_MEMBER channel, then closes the dialog.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.stringInFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class KickMemberSuccessHandler(private val fragment: UserInfoDialogFragment) :
    (Void) -> Unit {
    override fun invoke(p1: Void) {
        // When kickAddBlackList is true the toast uses the blacklisted message; when it is false
        // the toast uses the removed-from-server message.
        if (fragment.kickAddBlackList){
            ToastUtils.showShort(fragment.stringInFragment(R.string.user_has_been_blacklisted))
        }else{
            ToastUtils.showShort(fragment.stringInFragment(R.string.user_removed_from_server))
        }
        // The payload is an empty string, and ServerBlacklistAddSuccessHandler posts to this same
        // key.
        LiveEventBus.get("BUS_KICK_AND_BLOCK_SERVER_MEMBER", String::class.java).post("")
        fragment.dismiss()
    }
}
