/*
 * Marks the cached page data as blacklisted when it is loaded, then broadcasts the user id on the
 * blacklist bus key.
 */
package com.galrodex.zaldador.ui.user.ui

import com.jeremyliao.liveeventbus.LiveEventBus

internal class PersonalPageFragmentObserver4_1(
    private val fragment: PersonalPageFragment
) : Function1<Void, Unit> {
    override fun invoke(it: Void) {
        fragment.mPersonalInfoBean?.in_blacklist = true
        LiveEventBus.get<String>("BUS_ADD_IN_BLACK_LIST").post(fragment.mUserID)
    }
}
