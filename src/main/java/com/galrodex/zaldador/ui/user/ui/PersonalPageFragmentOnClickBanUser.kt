/*
 * Click callback that forwards to the fragment's banUser method and keeps no state.
 */
package com.galrodex.zaldador.ui.user.ui

internal class PersonalPageFragmentOnClickBanUser(
    private val receiver: PersonalPageFragment,
) : () -> Unit {
    override fun invoke() {
        receiver.banUser()
    }
}
