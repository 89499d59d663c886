package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 评论相关接口失败处理。
 */
internal class CommentErrorObserver(
    private val fragment: DynamicImagesViewerFragment
) : (AppException) -> Unit {

    override fun invoke(t: AppException) {

        // Loading is dismissed on every path.
        fragment.dismissLoading()
        if (t.errCode == 501) {
            when (t.errorReason) {
                "ACTIVITY_COMMENT_ERROR" -> {
                    ToastUtils.A(t.message)
                }

                else -> {
                    fragment.dismissCommentDialog()
                    fragment.sysDyDeleteLogic(t)
                }
            }
        } else {
            fragment.dismissCommentDialog()
            fragment.sysDyDeleteLogic(t)
        }
    }
}
