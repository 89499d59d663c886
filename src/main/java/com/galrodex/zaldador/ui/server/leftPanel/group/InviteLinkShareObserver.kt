/*
 * Fills the invite link bean with share details from the fragment, then shows the share bottom
 * sheet for it.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.model.bean.InviteLinkBean

/**
 * Shows the share dialog for the loaded invite link.
 */
internal class InviteLinkShareObserver(
    private val fragment: GroupChatFragmentV2,
) : (InviteLinkBean) -> Unit {
    override fun invoke(it: InviteLinkBean) {
        // The bean itself is changed before newInstance, so the dialog receives these values.
        it.shareContentType = 1
        it.channelName = fragment.groupName
        it.mServerID = fragment.serverID
        it.previousPageData = fragment.curPageReportData
        val shareBottomDialog = ShareBottomDialog.newInstance(it)
        shareBottomDialog.show(fragment.childFragmentManager, "share")
    }
}
