/*
 * Handles a failed comment post. Loading is always dismissed, and the error code and reason then
 * decide whether the dialog stays open.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils

class CommentErrorHandler(private val fragment: DynamicCommentFragment) : (com.galrodex.mvvm.network.AppException) -> Unit {
    override fun invoke(it: com.galrodex.mvvm.network.AppException) {
        fragment.dismissLoading()
        // A 501 with reason ACTIVITY_COMMENT_ERROR keeps the dialog open and toasts the exception
        // message; any other 501 closes the dialog with no toast.
        if (it.errCode == 501) {
            if (it.errorReason == "ACTIVITY_COMMENT_ERROR") {
                ToastUtils.showShort(it.message)
            } else {
                fragment.dismissCommentDialog()
            }
        } else {
            // Every non-501 code closes the dialog and toasts errorMsg.
            fragment.dismissCommentDialog()
            ToastUtils.showShort(it.errorMsg)
        }
    }
}
