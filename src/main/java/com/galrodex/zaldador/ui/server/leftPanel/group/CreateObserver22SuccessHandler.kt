/*
 * On success, picks a dialog from the activity's userStatus. An invited user gets a
 * PullNewGuestDlg, and a user in this group or another group gets a PullNewAlreadyDlg. Each
 * dialog's button opens the activity page and dismisses it. A closed activity shows a fixed long
 * error toast instead.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.dialog.PullNewAlreadyDlg
import com.galrodex.zaldador.widget.dialog.PullNewGuestDlg
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.model.bean.UserStatus

class CreateObserver22SuccessHandler(private val fragment: GroupChatFragmentV2) : (PullNewActivity) -> Unit {
    override fun invoke(it: PullNewActivity) {
        if (!it.isClose) {
            // A status that matches neither branch shows no dialog and no toast.
            when (it.userStatus) {
                UserStatus.PULL_NEW_INVITE_USER_INVITED.status -> {
                    val dlg = PullNewGuestDlg()
                    dlg.setData(it)
                    // The dialog is handed to its own action so that the button can dismiss it.
                    dlg.setBtnClickCallback(CreateObserver22GuestDlgAction(fragment, it, dlg))
                    dlg.show(fragment.childFragmentManager, "pullNewGuestDlg")
                }

                UserStatus.PULL_NEW_INVITE_USER_GROUP.status, UserStatus.PULL_NEW_INVITE_USER_OTHER_GROUP.status -> {
                    val dlg = PullNewAlreadyDlg()
                    dlg.setData(it)
                    dlg.setBtnClickCallback(CreateObserver22AlreadyDlgAction(fragment, it, dlg))
                    dlg.show(fragment.childFragmentManager, "pullNewAlreadyDlg")
                }
            }
        } else {
            ToastUtils.showLong(R.string.pull_new_err_tips)
        }
    }
}
