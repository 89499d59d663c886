/*
 * Click callback that forwards to the fragment's shieldMember method and keeps no state.
 */
package com.galrodex.zaldador.ui.user.ui

internal class PersonalPageFragmentOnClickShieldMember(
    private val receiver: PersonalPageFragment,
) : () -> Unit {
    override fun invoke() {
        receiver.shieldMember()
    }
}
