/*
 * After a comment or reply posts, hides loading and the comment dialog, toasts the text built from
 * warn_toast, and adds the new comment through addCommentReply.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.ext.getWarnToastText
import com.galrodex.model.bean.DynamicComment

/**
 * 动态评论（回复）成功
 */
internal class CommentAdded(private val owner: QACommentFragment) : (DynamicComment) -> Unit {
    override fun invoke(it: DynamicComment) {
        owner.dismissLoading()
        owner.dismissCommentDialog()
        ToastUtils.showShort(getWarnToastText(owner.requireContext(), it.warn_toast))
        owner.addCommentReply(it)
    }
}
