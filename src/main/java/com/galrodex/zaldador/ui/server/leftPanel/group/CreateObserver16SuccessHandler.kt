/*
 * On success, caches a resend time for the fragment's tempVoteID and then clears that id.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.util.CacheUtil

class CreateObserver16SuccessHandler(private val fragment: GroupChatFragmentV2) : (Void) -> Unit {
    override fun invoke(it: Void) {
        // This must run before the reset below, or 0 would be saved.
        CacheUtil.saveGroupCollectSendAgainTime(fragment.tempVoteID)
        fragment.tempVoteID = 0
    }
}
