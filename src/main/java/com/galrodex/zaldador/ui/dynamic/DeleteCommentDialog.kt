/*
 * Asks the user to confirm deleting a comment or reply, then deletes it through the fragment's
 * view model. The dialog's title and body depend on whether the item has a parent id. Nothing
 * happens when the comment is null.
 */
package com.galrodex.zaldador.ui.dynamic

import android.text.TextUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getStringRes
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.model.bean.DynamicComment

internal class DeleteCommentDialog(
    private val info: DynamicComment?,
    private val fragment: QACommentFragment
) : () -> Unit {
    override fun invoke() {
        onClick()
    }

    private fun onClick() {
        if (info != null) {
            // An empty or null pid marks a top-level comment, which gets the comment wording; any
            // other pid gets the reply wording.
            val isFirst = TextUtils.isEmpty(info.pid)
            val dlg = CommonButtonDlg()
            dlg.setTitle(fragment.getStringRes(
                if (isFirst) {
                    R.string.txt_delete_this_comment
                } else {
                    R.string.txt_delete_this_reply
                }
            ))
            dlg.setContent(fragment.getStringRes(
                if (isFirst) {
                    R.string.txt_delete_this_comment_tips
                } else {
                    R.string.txt_delete_this_reply_tips
                }
            ))
            dlg.setLeftBtnTxt(fragment.getStringRes(R.string.app_cancel))
            dlg.setRightBtnTxt(fragment.getStringRes(R.string.app_sure))
            dlg.setLeftCallBack { dlg.dismiss() }
            // Only the confirm button sends the delete request; either button closes the dialog.
            dlg.setRightCallBack {
                fragment.mViewModel.deleteFeedComment(info.id)
                dlg.dismiss()
            }
            dlg.show(fragment.parentFragmentManager, "dlg")
        }
    }
}
