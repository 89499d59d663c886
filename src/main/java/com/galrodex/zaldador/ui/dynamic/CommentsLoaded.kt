/*
 * Hands each successfully loaded comment page to updateListView.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.DynamicCommentPageBean

/**
 * 动态评论加载成功
 */
internal class CommentsLoaded(private val owner: QACommentFragment) : (DynamicCommentPageBean) -> Unit {
    override fun invoke(it: DynamicCommentPageBean) {
        owner.updateListView(it)
    }
}
