/*
 * After a comment is pinned, shows the topping-success toast and marks the comment with comment_id
 * as pinned through commentPinOrCancle.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.resString
import com.galrodex.model.bean.PinLogicBean
import com.galrodex.mvvm.util.ZHToastUtils

/**
 * 动态评论置顶成功
 */
internal class CommentPinned(private val owner: QACommentFragment) : (PinLogicBean) -> Unit {
    override fun invoke(it: PinLogicBean) {
        ZHToastUtils.showToast(owner.resString(R.string.topping_success))
        owner.commentPinOrCancle(it.comment_id, true)
    }
}
