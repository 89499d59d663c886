/*
 * Handles a tap on the link in the sub-group invite dialog: a non-empty link is passed to
 * mSubGroupViewModel.joinGroup, then the dialog closes.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.text.TextUtils
import com.galrodex.zaldador.widget.dialog.ShareSubGroupInviteDlg

/**
 * 邀请链接点击监听器：通过邀请链接加入子群并关闭对话框。
 */
internal class InviteLinkClickListener(
    private val fragment: C2CChatFragment,
    private val dlg: ShareSubGroupInviteDlg
) : ShareSubGroupInviteDlg.DlgClickListener {
    override fun onInviteLinkClick(url: String?) {
        // If the link is empty or null, the method returns early and the dialog stays open.
        if (TextUtils.isEmpty(url)) return
        url?.let { fragment.mSubGroupViewModel.joinGroup(it) }
        dlg.dismiss()
    }
}
