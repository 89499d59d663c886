/*
 * After the pinned message is cleared, its hide state is saved as false for the group's
 * conversation, and the fragment forgets it.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.imkit.DodConversationKit

/**
 * Stores the pinned message as no longer hidden and forgets it.
 */
internal class TopMessageClearObserver(
    private val fragment: GroupChatFragmentV2,
) : (Void) -> Unit {
    override fun invoke(it: Void) {
        // With no pinned message held, nothing is saved.
        if (fragment.topMsg != null) {
            CacheUtil.saveMessageHide(
                DodConversationKit.getInstance().toGroupId(fragment.groupID),
                fragment.platformID,
                fragment.topMsg!!.getId(),
                false,
            )
            // Dropping the reference stops a second clear result from saving the same message
            // again.
            fragment.topMsg = null
        }
    }
}
