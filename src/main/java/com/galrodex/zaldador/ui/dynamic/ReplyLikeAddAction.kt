/*
 * On a successful like, passes the object id to the fragment with true, marking it liked.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.LikeLogicBean

class ReplyLikeAddAction(
    private val fragment: DynamicCommentFragment
) : (LikeLogicBean) -> Unit {
    override fun invoke(likeLogicBean: LikeLogicBean) {
        fragment.commentReplyLike(likeLogicBean.object_id, true)
    }
}
