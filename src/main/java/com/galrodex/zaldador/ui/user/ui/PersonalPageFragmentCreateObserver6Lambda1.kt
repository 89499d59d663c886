/*
 * Reloads the fragment's user page info for its current user ID whenever the observed event fires;
 * the Void value is ignored.
 */
package com.galrodex.zaldador.ui.user.ui

internal class PersonalPageFragmentCreateObserver6Lambda1(
    private val fragment: PersonalPageFragment,
) : (Void) -> Unit {
    override fun invoke(it: Void) {
        fragment.mViewModel.getUserPageInfo(fragment.mUserID)
    }
}
