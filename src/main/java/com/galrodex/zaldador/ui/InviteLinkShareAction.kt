/*
 * Tags an invite link with share content type 4, attaches the fragment's current page report data
 * and opens the share bottom dialog through the fragment's child manager.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.model.bean.InviteLinkBean

internal class InviteLinkShareAction(private val fragment: ServerHomeFragment) : (InviteLinkBean) -> Unit {

    override fun invoke(shareData: InviteLinkBean) {
        shareData.shareContentType = 4
        shareData.previousPageData = fragment.curPageReportData
        ShareBottomDialog.newInstance(shareData)
            .show(fragment.childFragmentManager, "share")
    }
}
