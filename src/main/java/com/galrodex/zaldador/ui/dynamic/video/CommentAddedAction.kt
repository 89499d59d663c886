/*
 * Handles a successfully added comment. It ends loading, closes the comment dialog, flags a
 * change, shows the returned warning toast and inserts the comment into the list, then refreshes
 * the tab count.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.ext.getCommentToastText
import com.galrodex.model.bean.DynamicComment

class CommentAddedAction(
    private val fragment: DynamicVideoContentFragment
) : (DynamicComment) -> Unit {
    override fun invoke(it: DynamicComment) {
        with(fragment) {
            dismissLoading()
            dismissCommentDialog()
            hasChange = true
            ToastUtils.showShort(requireContext().getCommentToastText(it.warn_toast))
            mCommentFragment?.addCommentAndScroll(it)
            mDynamicDetail?.apply {
                // A missing count counts as zero, so 4 becomes 5 and null becomes 1.
                comment_count = (mDynamicDetail?.comment_count ?: 0L) + 1L
            }
            updateTabCommentView(mDynamicDetail)
        }
    }
}
