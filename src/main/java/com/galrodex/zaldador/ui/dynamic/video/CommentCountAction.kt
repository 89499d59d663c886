/*
 * Records a new comment without touching dialogs or the list. It flags a change, adds one to the
 * detail's comment count and refreshes the tab comment view.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.model.bean.DynamicComment

class CommentCountAction(
    private val fragment: DynamicVideoContentFragment
) : (DynamicComment) -> Unit {
    override fun invoke(it: DynamicComment) {
        with(fragment) {
            hasChange = true
            mDynamicDetail?.apply {
                comment_count = (mDynamicDetail?.comment_count ?: 0L) + 1L
            }
            updateTabCommentView(mDynamicDetail)
        }
    }
}
