/*
 * Dialog action that dismisses the VIP join dialog and then opens the link with the activity's
 * current page report data.
 */
package com.galrodex.zaldador

import com.galrodex.zaldador.ext.openCommonLink
import com.galrodex.zaldador.widget.dialog.VipMemberJoinDlg

class VipJoinDismissAction(
    private val dialog: VipMemberJoinDlg, private val activity: HomeActivity,
    private val link: String?
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        activity.openCommonLink(
            link, activity.getCurPageReportData()
        )
    }
}
