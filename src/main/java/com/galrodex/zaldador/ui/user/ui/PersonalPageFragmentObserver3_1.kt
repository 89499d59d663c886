/*
 * Handles a successful unfollow: broadcasts the user id, syncs the relation off, clears the cached
 * follow flag, refreshes the friend image and records the user as not followed.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.zaldador.ext.setUserFollowed
import com.jeremyliao.liveeventbus.LiveEventBus

internal class PersonalPageFragmentObserver3_1(
    private val fragment: PersonalPageFragment
) : Function1<Void, Unit> {
    override fun invoke(it: Void) {
        LiveEventBus.get<String>("BUS_KEY_UNFOLLOW_SUCCESS").post(fragment.mUserID)
        fragment.sysFriendRelation(false)
        fragment.mPersonalInfoBean?.is_follow = false
        fragment.setFriendLeftImage()
        setUserFollowed(fragment.mUserID, false)
    }
}
