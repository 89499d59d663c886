/*
 * Button callback for a PullNewGuestDlg that opens the activity's url as a type 4 web page,
 * passing the fragment's report data, and then dismisses the dialog it was built with.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.widget.dialog.PullNewGuestDlg
import com.galrodex.model.bean.PullNewActivity

class CreateObserver22GuestDlgAction(
    private val fragment: GroupChatFragmentV2,
    private val activity: PullNewActivity,
    private val pullNewGuestDlg: PullNewGuestDlg
) : () -> Unit {
    override fun invoke() {
        fragment.openWebPage(url = activity.url, type = 4, previousPageData = fragment.curPageReportData)
        pullNewGuestDlg.dismiss()
    }
}
