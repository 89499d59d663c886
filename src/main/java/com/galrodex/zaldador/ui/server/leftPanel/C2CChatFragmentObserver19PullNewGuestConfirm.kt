/*
 * Confirm-button callback for PullNewGuestDlg. It opens the activity's url through openWebPage
 * with type 4 and the fragment's current page report data, then dismisses the dialog it holds.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.widget.dialog.PullNewGuestDlg
import com.galrodex.model.bean.PullNewActivity

internal class C2CChatFragmentObserver19PullNewGuestConfirm(
    private val fragment: C2CChatFragment,
    private val activity: PullNewActivity,
    private val dlg:PullNewGuestDlg
) : () -> Unit {
    override fun invoke() {
        fragment.openWebPage(url = activity.url , type = 4 , previousPageData = fragment.curPageReportData)
        // The dialog is closed only after the page-open call returns.
        dlg.dismiss()
    }
}
