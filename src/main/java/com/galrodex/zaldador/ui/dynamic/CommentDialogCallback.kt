/*
 * Routes the comment dialog's callbacks to the fragment. Drafts are saved on the fragment, and
 * sending passes the text and images to CommentHelper.preAddFeedComment together with
 * AddCommentDismissLoading and an AddFeedCommentSubmit that posts the comment.
 */
package com.galrodex.zaldador.ui.dynamic

import android.widget.EditText
import com.galrodex.model.bean.UploadImgBean
import java.util.ArrayList

internal class CommentDialogCallback(
    private val fragment: QACommentFragment,
    private val isFirstLevel: Boolean,
    private val replyCommentId: String,
) : DynamicCommentDialogFragment.CallBackListener {
    override fun saveDraft(draft: String?) {
        // A null draft is saved as an empty string.
        fragment.setDraft(draft ?: "")
    }

    override fun sendComment(
        comment: String?, imgList: ArrayList<UploadImgBean>?, et: EditText?, pictureType: Int
    ) {
        CommentHelper.preAddFeedComment(
            fragment.requireContext(), comment, imgList,
            AddCommentDismissLoading(fragment),
            AddFeedCommentSubmit(fragment, comment, isFirstLevel, replyCommentId, et)
        )
    }
}
