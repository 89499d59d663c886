/*
 * Forwards each received comment id to the owning fragment's freshAcceptAnswerStatus and adds no
 * logic of its own.
 */
package com.galrodex.zaldador.ui.dynamic

class AcceptAnswerStatusHandler(private val fragment: DynamicCommentFragment) : (String) -> Unit {
    override fun invoke(commentId: String) {
        fragment.freshAcceptAnswerStatus(commentId)
    }
}
