/*
 * Runs after a friend is deleted: it posts FriendRelation(mUserID, false) on the
 * BUS_KEY_SYS_FRIEND channel, then closes the dialog.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.model.bean.FriendRelation
import com.jeremyliao.liveeventbus.LiveEventBus

class DeleteFriendSuccessHandler(private val fragment: UserInfoDialogFragment) :
    (Void) -> Unit {
    override fun invoke(p1: Void) {
        LiveEventBus.get<Any>("BUS_KEY_SYS_FRIEND")
            .post(FriendRelation(fragment.mUserID, false))
        fragment.dismiss()
    }
}
