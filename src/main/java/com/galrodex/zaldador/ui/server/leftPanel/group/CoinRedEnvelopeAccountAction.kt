/*
 * A no-argument function, used as an action, that opens the account screen from the coin red
 * envelope dialog's activity and passes the chat fragment's page report data along, then dismisses
 * the dialog.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import androidx.core.os.bundleOf
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.widget.dialog.CoinRedEnvelopeDlg

class CoinRedEnvelopeAccountAction(
    private val dlg: CoinRedEnvelopeDlg,
    private val owner: GroupChatFragmentV2
) : () -> Unit {
    override fun invoke() {
        navigate2(dlg.requireActivity(), R.id.action_to_my_account, bundleOf("KEY_PREVIOUS_PAGE_DATA" to owner.curPageReportData))
        dlg.dismiss()
    }
}
