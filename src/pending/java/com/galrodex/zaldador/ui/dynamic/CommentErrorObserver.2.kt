package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal class CommentErrorObserver(private val fragment: DynamicVideoFragment) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.dismissLoading()
        // Only a 501 with ACTIVITY_COMMENT_ERROR keeps the comment dialog open so the user can
        // edit and resend.
        if (it.errCode == 501) {
            if (it.errorReason == "ACTIVITY_COMMENT_ERROR") {
                ToastUtils.A(it.message)
            } else {
                // Every other failure closes the dialog and goes to the deleted-dynamic handling.
                fragment.dismissCommentDialog()
                fragment.sysDyDeleteLogic(it)
            }
        } else {
            fragment.dismissCommentDialog()
            fragment.sysDyDeleteLogic(it)
        }
    }

}
