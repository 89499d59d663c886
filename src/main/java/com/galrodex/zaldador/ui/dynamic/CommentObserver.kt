/*
 * Finishes a successful comment post: it hides the loading and comment dialog, marks the fragment
 * changed and shows a toast built from warn_toast. It then adds one to the detail's comment count,
 * with a null count treated as zero.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.ext.getCommentToastText
import com.galrodex.model.bean.DynamicComment

internal class CommentObserver(private val fragment: DynamicVideoFragment) :
    (DynamicComment) -> Unit {
    override fun invoke(it: DynamicComment) {
        fragment.dismissLoading()
        fragment.dismissCommentDialog()
        fragment.hasChange = true
        val text = getCommentToastText(fragment.getCurContext(), it.warn_toast)
        ToastUtils.showShort(text)

        // 评论成功 mDynamicDetail的评论数 + 1
        fragment.mDynamicDetail?.let { d ->
            d.comment_count = (d.comment_count ?: 0L) + 1
        }
        // Runs even when mDynamicDetail is null, so the adapter may receive null.
        fragment.mAdapter?.updateCommentView(fragment.mCurrentPlayingIndex, fragment.mDynamicDetail)
    }
}
