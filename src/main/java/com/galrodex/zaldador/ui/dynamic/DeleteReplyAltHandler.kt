/*
 * Asks the fragment to delete the reply with the given id, passing false as the second argument.
 */
package com.galrodex.zaldador.ui.dynamic

class DeleteReplyAltHandler(private val fragment: DynamicCommentFragment) : (String) -> Unit {
    override fun invoke(commentId: String) {
        fragment.deleteCommentReply(commentId, false)
    }
}
