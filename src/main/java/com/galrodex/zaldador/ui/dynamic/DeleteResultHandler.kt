/*
 * After a successful delete, reports the returned total (0 when null) to the fragment's optional
 * result callback, then removes the comment by id.
 */
package com.galrodex.zaldador.ui.dynamic

class DeleteResultHandler(private val fragment: DynamicCommentFragment) : (com.galrodex.model.bean.DeleteLogicBean) -> Unit {
    override fun invoke(it: com.galrodex.model.bean.DeleteLogicBean) {
        fragment.mDeleteCommentResult?.invoke(it.total ?: 0L)
        fragment.deleteCommentReply(it.id)
    }
}
