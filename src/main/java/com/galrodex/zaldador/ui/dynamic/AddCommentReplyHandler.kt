/*
 * Handles a successfully posted comment reply. It closes the loading indicator and the comment
 * dialog, toasts text built from the reply's warn_toast, and then hands the reply to the
 * fragment's addCommentReply.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.ext.getCommentToastText

class AddCommentReplyHandler(private val fragment: DynamicCommentFragment) : (com.galrodex.model.bean.DynamicComment) -> Unit {
    override fun invoke(it: com.galrodex.model.bean.DynamicComment) {
        fragment.dismissLoading()
        fragment.dismissCommentDialog()
        ToastUtils.showShort(fragment.requireContext().getCommentToastText(it.warn_toast))
        fragment.addCommentReply(it)
    }
}
