/*
 * Broadcasts the fragment's temporary background URL on the user-background update bus key each
 * time it is invoked.
 */
package com.galrodex.zaldador.ui.user.ui

import com.jeremyliao.liveeventbus.LiveEventBus

internal class PersonalPageFragmentObserver11_1(
    private val fragment: PersonalPageFragment
) : Function1<Void, Unit> {
    override fun invoke(it: Void) {
        LiveEventBus.get<String>("BUS_KEY_UPDATE_USER_BACKGROUND")
            .post(fragment.mTempBgUrl)
    }
}
