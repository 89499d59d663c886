/*
 * Finishes a successful comment submit on the image viewer. It closes loading and the dialog,
 * toasts, bumps the count, refreshes the comment view and broadcasts the change.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.ext.getCommentToastText
import com.galrodex.model.bean.DynamicComment
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 评论提交成功后的统一处理。
 */
internal class CommentSuccessObserver(
    private val fragment: DynamicImagesViewerFragment
) : (DynamicComment) -> Unit {

    override fun invoke(t: DynamicComment) {

        fragment.dismissLoading()
        fragment.dismissCommentDialog()

        ToastUtils.showShort(fragment.requireContext().getCommentToastText(t.warn_toast))
        fragment.mPreViewActivity?.apply {
            // A null count is treated as 0, so null becomes 1 and 5 becomes 6. This runs before
            // setCommentView so the view shows the new count.
            comment_count = (comment_count ?: 0L) + 1
        }


        fragment.setCommentView(fragment.mPreViewActivity)

        fragment.mPreViewActivity?.apply {
            addDynamicComment = t
        }

        LiveEventBus.get<Any>("BUS_KEY_PRE_VIEW_COMMENT_CHANGE").post(fragment.mPreViewActivity)
    }
}
