/*
 * Bridges the comment input dialog's callbacks to the detail page or the video page. Drafts are
 * stored on the fragment so the dialog can be reopened with them. Sending runs
 * CommentHelper.preAddFeedComment, which receives a loading-dismiss action and an
 * AddFeedCommentAction for the final request. The public constructors pick the page
 * implementation, and every CallBackListener member is delegated to it.
 */
package com.galrodex.zaldador.ui.dynamic

import android.widget.EditText
import com.galrodex.model.bean.UploadImgBean

/**
 * 评论输入框回调：动态详情、视频页各用其一。
 */
class CommentCallBackListener private constructor(listener: DynamicCommentDialogFragment.CallBackListener) :
    DynamicCommentDialogFragment.CallBackListener by listener {

    constructor(fragment: DynamicDetailFragment) : this(DetailCommentCallBackListener(fragment))

    constructor(fragment: DynamicVideoFragment) : this(VideoCommentCallBackListener(fragment))

    // 评论回调自定义实现
    private class DetailCommentCallBackListener(private val fragment: DynamicDetailFragment) :
        DynamicCommentDialogFragment.CallBackListener {

        // 保存评论草稿
        override fun saveDraft(comment: String?) {
            // A null draft is stored as an empty string, so this step never leaves the field null.
            fragment.mCommentDraft = comment ?: ""
        }

        // 发送评论回调
        override fun sendComment(
            comment: String?,
            mUrls: ArrayList<UploadImgBean>?,
            et: EditText?,
            pictureType: Int
        ) {
            CommentHelper.preAddFeedComment(
                fragment.requireContext(),
                comment,
                mUrls,
                DismissLoadingAction(fragment),
                AddFeedCommentAction(fragment, comment, et, pictureType)
            )
        }
    }

    private class VideoCommentCallBackListener(private val fragment: DynamicVideoFragment): DynamicCommentDialogFragment.CallBackListener{
        override fun saveDraft(comment: String?) {
            fragment.mCommentDraft = comment ?: ""
        }

        override fun sendComment(
            comment: String?,
            imgList: ArrayList<UploadImgBean>?,
            et: EditText?,
            pictureType: Int
        ) {
            // Uses AddFeedCommentDismissAction here because DismissLoadingAction only accepts a
            // detail fragment.
            CommentHelper.preAddFeedComment(fragment.requireContext(),
                comment, imgList, AddFeedCommentDismissAction(fragment),
                AddFeedCommentAction(fragment,comment,et,pictureType)
            )
        }
    }
}
