/*
 * Hands each loaded page of folded comments to updateFoldListView.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.DynamicCommentPageBean

/**
 * 折叠评论加载成功
 */
internal class FoldCommentsLoaded(private val owner: QACommentFragment) : (DynamicCommentPageBean) -> Unit {
    override fun invoke(it: DynamicCommentPageBean) {
        owner.updateFoldListView(it)
    }
}
