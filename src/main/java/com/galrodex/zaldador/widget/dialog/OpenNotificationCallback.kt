/*
 * Calls openNotificationSettings on the day-welfare dialog's context, then dismisses the NotifyDlg
 * prompt.
 */
package com.galrodex.zaldador.widget.dialog

import com.galrodex.zaldador.ext.openNotificationSettings

class OpenNotificationCallback(
    private val dlg: DayWelfareDlg,
    private val dialog: NotifyDlg,
) : () -> Unit {
    override fun invoke() {
        dlg.context.openNotificationSettings()
        dialog.dismiss()
    }
}
