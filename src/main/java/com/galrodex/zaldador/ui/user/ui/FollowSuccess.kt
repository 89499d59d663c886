/*
 * After a successful follow, toasts a message with the user's nickname, marks the cached profile
 * as followed, refreshes the friend/letter controls and posts a FriendRelation on
 * BUS_KEY_SYS_FRIEND.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.model.bean.FriendRelation
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class FollowSuccess(private val fragment: UserInfoDialogFragment) : Function1<Void, Unit> {
    override fun invoke(it: Void) {
        ZHToastUtils.showLongFormat(
            fragment.getFragmentStringFormatted(R.string.success_follow_sb, fragment.personalInfoBean?.nickname)
        )
        // Set before updateAddFriendOrPrivateLetter so that call sees the new state. Skipped if no
        // profile is cached.
        fragment.personalInfoBean?.is_follow = true
        fragment.updateAddFriendOrPrivateLetter()
        
        LiveEventBus.get<Any>("BUS_KEY_SYS_FRIEND").post(
            FriendRelation(fragment.mUserID, true)
        )
    }
}
