/*
 * Hands each loaded page of extra replies to updateItemMoreCommentReply.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.DynamicCommentPageBean

/**
 * 更多回复加载成功
 */
internal class ItemMoreRepliesLoaded(private val owner: QACommentFragment) : (DynamicCommentPageBean) -> Unit {
    override fun invoke(it: DynamicCommentPageBean) {
        owner.updateItemMoreCommentReply(it)
    }
}
