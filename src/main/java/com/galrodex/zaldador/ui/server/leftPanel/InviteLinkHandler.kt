/*
 * Opens the share bottom sheet for a fetched invite link while owner.isBackGround is true, tagging
 * the bean with the current page report data.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.model.bean.InviteLinkBean

private class InviteLinkHandler(private val owner: ServerContentFragment) : (InviteLinkBean) -> Unit {
    override fun invoke(data: InviteLinkBean) {
        if (owner.isBackGround) {
            // Content type 4 is written into the bean before the dialog is built from it.
            data.shareContentType = 4
            data.previousPageData = owner.getCurPageReportData()
            ShareBottomDialog.newInstance(data).show(owner.childFragmentManager, "share")
        }
    }
}
