/*
 * Hands each received comment page bean to the fragment's updateItemMoreCommentReply without
 * inspecting or changing it.
 */
package com.galrodex.zaldador.ui.dynamic

class UpdateMoreReplyHandler(private val fragment: DynamicCommentFragment) : (com.galrodex.model.bean.DynamicCommentPageBean) -> Unit {
    override fun invoke(it: com.galrodex.model.bean.DynamicCommentPageBean) {
        fragment.updateItemMoreCommentReply(it)
    }
}
