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
        // A null draft is stored as an empty string.
        fragment.setDraft(draft ?: "")
    }

    override fun submitComment(
        comment: String?, imgList: ArrayList<UploadImgBean>?, et: EditText?
    ) {
        // Both callbacks are handed to CommentHelper, which decides when each one runs.
        CommentHelper.submitWithImages(
            comment, imgList,
            AddCommentDismissLoading(fragment),
            AddFeedCommentSubmit(fragment, comment, isFirstLevel, replyCommentId, et)
        )
    }
}
