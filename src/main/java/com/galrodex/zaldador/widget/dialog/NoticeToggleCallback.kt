/*
 * Each call flips the dialog's notice flag, updates its icon and shows a subscribed or
 * unsubscribed toast.
 */
package com.galrodex.zaldador.widget.dialog

import com.galrodex.zaldador.R
import com.galrodex.mvvm.util.ZHToastUtils

class NoticeToggleCallback(
    private val dlg: DayWelfareDlg
) : (Void) -> Unit {
    override fun invoke(p1: Void) {
        // The flag is flipped first so the icon and toast use the new state.
        dlg.isOpen = !dlg.isOpen
        dlg.setNoticeStateImg(dlg.isOpen)
        if (dlg.isOpen) {
            ZHToastUtils.showLongResId(R.string.subscribe_notice_success)
        } else {
            ZHToastUtils.showLongResId(R.string.unsubscribe_notice_success)
        }
    }
}
