/*
 * After a delete, passes the returned total (0 when missing) to mDeleteCommentResult if set, then
 * removes the comment by id.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.DeleteLogicBean

/**
 * 动态评论(回复)删除成功
 */
internal class CommentDeleted(private val owner: QACommentFragment) : (DeleteLogicBean) -> Unit {
    override fun invoke(it: DeleteLogicBean) {
        owner.mDeleteCommentResult?.invoke(it.total ?: 0L)
        owner.deleteCommentReply(it.id)
    }
}
