/*
 * Handles a failed comment request: it hides loading, then either only toasts the message or
 * closes the comment dialog and hands the error to sysDyDeleteLogic.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

class DynamicDetailCommentErrorObserver(
    private val detailFragment: DynamicDetailFragment
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        detailFragment.dismissLoading()
        // Only code 501 with reason ACTIVITY_COMMENT_ERROR keeps the dialog open, and every other
        // error takes the else path.
        if (it.errCode == 501) {
            if (it.errorReason == "ACTIVITY_COMMENT_ERROR") {
                ToastUtils.showShort(it.message)
            } else {
                detailFragment.dismissCommentDialog()
                detailFragment.sysDyDeleteLogic(it)
            }
        } else {
            detailFragment.dismissCommentDialog()
            detailFragment.sysDyDeleteLogic(it)
        }
    }
}
