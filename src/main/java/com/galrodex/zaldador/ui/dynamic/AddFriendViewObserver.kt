/*
 * Refreshes the add-friend view for the item at the fragment's current playing index.
 */
package com.galrodex.zaldador.ui.dynamic

internal class AddFriendViewObserver(private val fragment: DynamicVideoFragment) :
    (Void) -> Unit {
    override fun invoke(it: Void) {
        fragment.mAdapter?.updateAddFriendView(fragment.mCurrentPlayingIndex)
    }
}
