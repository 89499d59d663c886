/*
 * Handles a successful follow: toasts a message with the user's nickname, broadcasts the user id,
 * sets the cached follow flag and refreshes the friend image and relation.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

internal class PersonalPageFragmentObserver2_1(
    private val fragment: PersonalPageFragment
) : Function1<Void, Unit> {
    override fun invoke(it: Void) {
        ZHToastUtils.instance.showLongFormat(
            fragment.getFragmentStringFormatted(
                R.string.success_follow_sb,
                fragment.mPersonalInfoBean?.user?.nickname
            )
        )
        LiveEventBus.get<String>("BUS_KEY_FOLLOW_SUCCESS").post(fragment.mUserID)
        // Skipped when the page data has not loaded yet.
        fragment.mPersonalInfoBean?.is_follow = true
        fragment.setFriendLeftImage()
        fragment.sysFriendRelation(true)
    }
}
