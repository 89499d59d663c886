/*
 * Submits a comment or reply through the fragment's view model when it is invoked with a string,
 * so it can serve as the callback for an earlier step.
 */
package com.galrodex.zaldador.ui.dynamic

import android.widget.EditText
import com.galrodex.zaldador.ext.getAtTopics
import com.galrodex.zaldador.ext.getAtUsers

internal class AddFeedCommentSubmit(
    private val fragment: QACommentFragment,
    private val comment: String?,
    private val isFirstLevel: Boolean,
    private val replyCommentId: String,
    private val et: EditText?,
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        submitReply(p1)
    }

    private fun submitReply(it: String?) {
        // When isFirstLevel is true, replyCommentId goes in the fourth argument and the fifth is
        // empty; otherwise the two swap. Null inputs become empty strings.
        fragment.mViewModel.addFeedCommentReply(
            fragment.mTopicId, 1,
            comment ?: "", if (isFirstLevel) replyCommentId else "",
            if (isFirstLevel) "" else replyCommentId, it ?: "",
            et.getAtUsers(), et.getAtTopics(), false
        )
    }
}
