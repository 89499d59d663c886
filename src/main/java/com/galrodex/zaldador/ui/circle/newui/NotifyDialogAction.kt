/*
 * Callback for the notify dialog: opens notification settings from the dialog's context, then
 * dismisses it.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.zaldador.ext.openNotificationSettings
import com.galrodex.zaldador.widget.dialog.NotifyDlg

private class NotifyDialogAction(
    private val dialog: NotifyDlg
) : () -> Unit {
    override fun invoke() {
        dialog.context.openNotificationSettings()
        dialog.dismiss()
    }
}
