/*
 * Sends a reply to the view model once the final comment string arrives, placing the reply id by
 * comment level and adding the link tags and URLs taken from the edit text; a null comment or
 * finalComment is sent as an empty string.
 */
package com.galrodex.zaldador.ui.dynamic

import android.widget.EditText
import com.galrodex.zaldador.ext.getEditTextUrls
import com.galrodex.zaldador.ext.getTextWithLinkTags

class AddCommentResultHandler(
    private val fragment: DynamicCommentFragment,
    private val comment: String?,
    private val isFirstLevel: Boolean,
    private val replyCommentId: String,
    private val et: EditText?,
    private val pictureType: Int
) : (String?) -> Unit {
    override fun invoke(finalComment: String?) {
        // For a first-level reply, replyCommentId goes in the fourth argument and the fifth is
        // empty; otherwise the two swap.
        fragment.mViewModel.addFeedCommentReply(
            fragment.mTopicId,
            1,
            comment ?: "",
            if (isFirstLevel) replyCommentId else "",
            if (isFirstLevel) "" else replyCommentId,
            finalComment ?: "",
            et.getTextWithLinkTags(),
            et.getEditTextUrls(),
            false,
            pictureType
        )
    }
}
