/*
 * Sends the user to the system notification settings, then closes the NotifyDlg that offered that
 * choice.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.ext.openNotificationSettings
import com.galrodex.zaldador.widget.dialog.NotifyDlg

class OpenNotifySettingsAction(private val dlg: NotifyDlg) : () -> Unit {
    override fun invoke() {
        // The dialog's context is read before dismiss, while the dialog is still showing.
        openNotificationSettings(dlg.context)
        dlg.dismiss()
    }
}
