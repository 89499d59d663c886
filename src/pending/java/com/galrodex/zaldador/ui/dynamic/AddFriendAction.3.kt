package com.galrodex.zaldador.ui.dynamic

/**
 * Forwards the user id to addFriend with no login check here.
 */
class AddFriendAction(private val fragment: DynamicVideoFragment) : (String) -> Unit {
    override fun invoke(userId: String) {
        fragment.addFriend(userId)
    }
}
