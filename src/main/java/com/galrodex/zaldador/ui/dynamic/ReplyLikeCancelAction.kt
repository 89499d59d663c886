/*
 * On a successful unlike, passes the object id to the fragment with false, clearing its like.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.LikeLogicBean

class ReplyLikeCancelAction(
    private val fragment: DynamicCommentFragment
) : (LikeLogicBean) -> Unit {
    override fun invoke(likeLogicBean: LikeLogicBean) {
        fragment.commentReplyLike(likeLogicBean.object_id, false)
    }
}
