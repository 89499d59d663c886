/*
 * Handles a failed comment request. Loading always ends; then the dialog either stays open with
 * the server message or closes while the error goes to sysDyDeleteLogic.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

class CommentErrorAction(
    private val fragment: DynamicVideoContentFragment
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        with(fragment) {
            dismissLoading()
            if (it.errCode == 501) {
                // Only a 501 with this reason leaves the dialog open; every other error closes it.
                if (it.errorReason == "ACTIVITY_COMMENT_ERROR") {
                    ToastUtils.showShort(it.message)
                } else {
                    dismissCommentDialog()
                    sysDyDeleteLogic(it)
                }
            } else {
                dismissCommentDialog()
                sysDyDeleteLogic(it)
            }
        }
    }
}
