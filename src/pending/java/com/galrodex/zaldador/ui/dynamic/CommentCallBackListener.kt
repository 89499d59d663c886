package com.galrodex.zaldador.ui.dynamic

import android.widget.EditText
import com.galrodex.model.bean.UploadImgBean

// 评论回调自定义实现
class CommentCallBackListener(private val fragment: DynamicDetailFragment) :
    DynamicCommentDialogFragment.CallBackListener {

    // 保存评论草稿
    override fun saveDraft(comment: String?) {
        // A null draft is kept as empty, which reopening the dialog passes back in.
        fragment.mCommentDraft = comment ?: ""
    }

    // 发送评论回调
    override fun sendComment(
        comment: String?,
        mUrls: ArrayList<UploadImgBean>?,
        et: EditText?,
        pictureType: Int
    ) {
        // Posting happens through AddFeedCommentAction when preAddFeedComment invokes it, not in
        // this listener.
        CommentHelper.preAddFeedComment(
            fragment.requireContext(),
            comment,
            mUrls,
            DismissLoadingAction(fragment),
            AddFeedCommentAction(fragment, comment, et, pictureType)
        )
    }
}
