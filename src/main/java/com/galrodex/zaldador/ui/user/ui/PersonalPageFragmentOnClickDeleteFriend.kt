/*
 * Click callback that forwards to the fragment's deleteFriend method and keeps no state.
 */
package com.galrodex.zaldador.ui.user.ui

internal class PersonalPageFragmentOnClickDeleteFriend(
    private val receiver: PersonalPageFragment,
) : () -> Unit {
    override fun invoke() {
        receiver.deleteFriend()
    }
}
