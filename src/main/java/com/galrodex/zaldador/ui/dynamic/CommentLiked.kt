/*
 * After a successful like, marks the comment with the returned object_id as liked via
 * commentReplyLike.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.LikeLogicBean

/**
 * 动态评论点赞（回复）成功
 */
internal class CommentLiked(private val owner: QACommentFragment) : (LikeLogicBean) -> Unit {
    override fun invoke(it: LikeLogicBean) {
        owner.commentReplyLike(it.object_id, true)
    }
}
