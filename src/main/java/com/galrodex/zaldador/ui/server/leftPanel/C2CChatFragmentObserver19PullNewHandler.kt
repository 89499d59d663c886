/*
 * Picks which pull-new dialog, if any, to show in the chat fragment for a PullNewActivity result.
 * An activity that is not closed is routed by its userStatus: the invited status gets a
 * PullNewGuestDlg, the group and other-group statuses get a PullNewAlreadyDlg, and any other
 * status shows nothing. A closed activity shows the pull-new error tip instead.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.dialog.PullNewAlreadyDlg
import com.galrodex.zaldador.widget.dialog.PullNewGuestDlg
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.model.bean.UserStatus

internal class C2CChatFragmentObserver19PullNewHandler(
    private val fragment: C2CChatFragment
) : (PullNewActivity) -> Unit {
    override fun invoke(it: PullNewActivity) {
        if (!it.isClose) {
            when(it.userStatus) {
                UserStatus.PULL_NEW_INVITE_USER_INVITED.status -> {
                    // 显示拉新引导弹窗
                    val dlg = PullNewGuestDlg()
                    dlg.setData(it)
                    // The callback is built after the dialog exists, so it can hold that same
                    // dialog and dismiss it on confirm.
                    dlg.setBtnClickCallback(C2CChatFragmentObserver19PullNewGuestConfirm(fragment = fragment, activity = it, dlg = dlg))
                    // Using the fragment's child fragment manager ties the dialog to this fragment
                    // rather than to its activity.
                    dlg.show(fragment.childFragmentManager , "pullNewGuestDlg")
                }
                UserStatus.PULL_NEW_INVITE_USER_GROUP.status , UserStatus.PULL_NEW_INVITE_USER_OTHER_GROUP.status -> {
                    // 显示拉新提醒弹窗
                    val dlg = PullNewAlreadyDlg()
                    dlg.setData(it)
                    dlg.setBtnClickCallback(C2CChatFragmentObserver19PullNewAlreadyConfirm(fragment = fragment , activity = it , dlg = dlg))
                    dlg.show(fragment.childFragmentManager , "pullNewAlreadyDlg")
                }
                else -> {
                }
            }
        } else {
            ToastUtils.showLong(R.string.pull_new_err_tips)
        }
    }
}
