/*
 * After a successful unlike, clears the liked state of the comment with object_id via
 * commentReplyLike.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.LikeLogicBean

/**
 * 动态评论取消点赞（回复）成功
 */
internal class CommentUnliked(private val owner: QACommentFragment) : (LikeLogicBean) -> Unit {
    override fun invoke(it: LikeLogicBean) {
        owner.commentReplyLike(it.object_id, false)
    }
}
