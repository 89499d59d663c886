/*
 * Handles a failed comment or reply post: it always hides the loading state, then picks toast and
 * dialog behaviour by error code.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 动态评论（回复）错误
 */
internal class CommentAddError(private val owner: QACommentFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        owner.dismissLoading()
        if (it.errCode == 501) {
            //code=501且为ACTIVITY_COMMENT_ERROR时只toast，不关闭评论框
            if (it.errorLog == "ACTIVITY_COMMENT_ERROR") {
                ToastUtils.showShort(it.message)
            } else {
                // Any other 501 closes the comment dialog without a toast.
                owner.dismissCommentDialog()
            }
        } else {
            owner.dismissCommentDialog()
            ToastUtils.showShort(it.errorMsg)
        }
    }
}
