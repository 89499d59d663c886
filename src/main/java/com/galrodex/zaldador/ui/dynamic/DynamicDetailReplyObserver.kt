/*
 * After a reply posts, it marks the fragment changed and raises the local comment count by one,
 * treating null as 0, before refreshing the comment tab.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.DynamicComment

class DynamicDetailReplyObserver(
    private val detailFragment: DynamicDetailFragment
) : (DynamicComment) -> Unit {
    override fun invoke(it: DynamicComment) {
        detailFragment.hasChange = true
        detailFragment.mDynamicDetail?.apply {
            comment_count = (detailFragment.mDynamicDetail?.comment_count?: 0L) + 1
        }
        detailFragment.updateTabCommentView(detailFragment.mDynamicDetail)
    }
}
