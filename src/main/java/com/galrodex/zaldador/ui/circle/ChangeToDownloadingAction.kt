/*
 * A no-argument callback that switches its update dialog to the downloading state.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.widget.dialog.VersionUpdateDlg

class ChangeToDownloadingAction(private val dlg: VersionUpdateDlg) : () -> Unit {
    override fun invoke() {
        dlg.changeUpdateToDownloading()
    }
}
