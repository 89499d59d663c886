/*
 * Clears the blacklist flag on the cached page data; does nothing before that data loads.
 */
package com.galrodex.zaldador.ui.user.ui

internal class PersonalPageFragmentObserver5_1(
    private val fragment: PersonalPageFragment
) : Function1<Void, Unit> {
    override fun invoke(it: Void) {
        fragment.mPersonalInfoBean?.in_blacklist = false
    }
}
