/*
 * Builds the invite text from the server name and link and puts it on the clipboard as plain text.
 * A toast then confirms the copy.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.model.bean.InviteLinkBean

/**
 * Copies the formatted invite link to the clipboard.
 */
internal class InviteLinkCopyObserver(
    private val fragment: GroupChatFragmentV2,
) : (InviteLinkBean) -> Unit {
    override fun invoke(it: InviteLinkBean) {
        val myClipboard = fragment.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        myClipboard.setPrimaryClip(
            ClipData.newPlainText(
                "Label",
                String.format(fragment.getFragmentString(R.string.copy_server_link_des), it.server_name, it.link),
            ),
        )
        // The toast is shown after setPrimaryClip returns.
        ToastUtils.showShort(R.string.copy_success_to_invite)
    }
}
