/*
 * Behaves exactly like DeleteReplyAltHandler: deleteCommentReply with the id and false.
 */
package com.galrodex.zaldador.ui.dynamic

class DeleteReplyHandler(private val fragment: DynamicCommentFragment) : (String) -> Unit {
    override fun invoke(commentId: String) {
        fragment.deleteCommentReply(commentId, false)
    }
}
