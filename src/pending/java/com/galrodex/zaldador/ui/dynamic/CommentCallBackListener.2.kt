package com.galrodex.zaldador.ui.dynamic

import android.widget.EditText
import com.galrodex.model.bean.UploadImgBean

class CommentCallBackListener(private val fragment: DynamicVideoFragment): DynamicCommentDialogFragment.CallBackListener{
    override fun saveDraft(comment: String?) {
        // A null comment stores an empty draft, so the next dialog opens blank.
        fragment.mCommentDraft = comment ?: ""
    }

    override fun sendComment(
        comment: String?,
        imgList: ArrayList<UploadImgBean>?,
        et: EditText?,
        pictureType: Int
    ) {
        CommentHelper.preAddFeedComment(fragment.requireContext(),
            comment, imgList, AddFeedCommentDismissAction(fragment),
            AddFeedCommentAction(fragment,comment,et,pictureType)
        )
    }
}
