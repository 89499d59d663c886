/*
 * Pins a comment in the fragment's topic through its view model. If the fragment already has a
 * pinned comment, a confirmation dialog comes first, and the pin request is sent only on confirm.
 * Otherwise the request goes out at once.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getStringRes
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.model.bean.DynamicComment

internal class PinCommentDialog(
    private val fragment: QACommentFragment,
    private val info: DynamicComment
) : () -> Unit {
    override fun invoke() {
        onClick()
    }

    private fun onClick() {
        if (fragment.hasPinnedComment()) {
            val dlg = CommonButtonDlg()
            dlg.setTitle(fragment.getStringRes(R.string.are_you_sure_topping_this_comment_title))
            dlg.setContent(fragment.getStringRes(R.string.are_you_sure_topping_this_comment_desc))
            dlg.setLeftBtnTxt(fragment.getStringRes(R.string.app_cancel))
            dlg.setRightBtnTxt(fragment.getStringRes(R.string.app_sure))
            // Cancel just closes the dialog, so no pin request is sent.
            dlg.setLeftCallBack { dlg.dismiss() }
            dlg.setRightCallBack {
                fragment.mViewModel.addPinComment(fragment.mTopicId, info.id)
                dlg.dismiss()
            }
            dlg.show(fragment.childFragmentManager, "tipDialog")
        } else {
            fragment.mViewModel.addPinComment(fragment.mTopicId, info.id)
        }
    }
}
