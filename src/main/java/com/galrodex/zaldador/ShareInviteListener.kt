/*
 * Dialog click listener: a non-empty link is passed to the activity's sub-group join, then the
 * dialog closes; an empty or null link leaves it open.
 */
package com.galrodex.zaldador

import android.text.TextUtils
import com.galrodex.zaldador.widget.dialog.ShareSubGroupInviteDlg

class ShareInviteListener(private val activity: HomeActivity, private val dlg: ShareSubGroupInviteDlg) :
    ShareSubGroupInviteDlg.DlgClickListener {
    override fun onInviteLinkClick(link: String?) {
        if (TextUtils.isEmpty(link)) return
        link?.let {
            activity.mSubGroupViewModel.joinGroup(it)
        }
        dlg.dismiss()
    }
}
