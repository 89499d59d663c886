/*
 * Wraps one of three private show-comment-dialog actions behind a single function type, chosen by
 * which constructor is called. The comment-page and image-viewer variants each create a new
 * DynamicCommentDialogFragment, store it on their fragment, keep drafts through saveDraft and send
 * through CommentHelper.preAddFeedComment. The detail-page variant does not build a dialog itself.
 * It forwards to its nested comment fragment, then clears the pending reply nickname.
 */
package com.galrodex.zaldador.ui.dynamic

import android.widget.EditText
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.zaldador.ext.getEditTextUrls
import com.galrodex.zaldador.ext.getTextWithLinkTags

/**
 * 弹出评论输入框回调：评论页、动态详情、图片预览各用其一。
 */
class ShowCommentDialogAction private constructor(action: () -> Unit) : () -> Unit by action {

    /**
     * Used on the comment page. A null replyCommentId is passed to the result handler as an empty
     * string.
     */
    constructor(
        fragment: DynamicCommentFragment,
        nickName: String?,
        isFirstLevel: Boolean,
        replyCommentId: String?,
    ) : this(CommentShowCommentDialogAction(fragment, nickName, isFirstLevel, replyCommentId))

    constructor(fragment: DynamicDetailFragment) : this(DetailShowCommentDialogAction(fragment))

    constructor(fragment: DynamicImagesViewerFragment) : this(ImagesViewerShowCommentDialogAction(fragment))

    /**
     * 弹出评论输入框：保存草稿，并在发送时提交动态评论。
     */
    private class CommentShowCommentDialogAction(
        private val fragment: DynamicCommentFragment,
        private val nickName: String?,
        private val isFirstLevel: Boolean,
        private val replyCommentId: String?,
    ) : () -> Unit {

        override fun invoke() {
            // Each call builds a fresh dialog and replaces the fragment's reference to it. It is
            // seeded with the fragment's current draft, so unsent text reappears.
            fragment.mDynamicCommentDialog = DynamicCommentDialogFragment.newInstance(
                fragment.mTopicId,
                fragment.mBanTalkingTime,
                fragment.getDraft()
            )
            // A null nickname is shown as empty text.
            fragment.mDynamicCommentDialog?.setCircleNickName(nickName.orEmpty())
            fragment.mDynamicCommentDialog?.mCallBackListener =
                object : DynamicCommentDialogFragment.CallBackListener {
                    override fun saveDraft(comment: String?) {
                        fragment.setDraft(comment.orEmpty())
                    }

                    override fun sendComment(
                        comment: String?,
                        imgList: ArrayList<UploadImgBean>?,
                        et: EditText?,
                        pictureType: Int,
                    ) {
                        // The dismiss-loading object and the result handler are passed as
                        // preAddFeedComment's callbacks. The handler keeps the comment, the
                        // first-level flag, the reply target, the editor and the picture type.
                        CommentHelper.preAddFeedComment(fragment.requireContext(), comment, imgList,
                            AddCommentDismissLoading(fragment),
                            AddCommentResultHandler(
                                fragment, comment, isFirstLevel,
                                replyCommentId ?: "", et, pictureType
                            )
                        )
                    }
                }
            fragment.mDynamicCommentDialog?.show(
                fragment.childFragmentManager,
                "DynamicCommentDialogFragment"
            )
        }
    }

    // 显示评论输入对话框回调实现
    private class DetailShowCommentDialogAction(private val fragment: DynamicDetailFragment) : () -> Unit {

        override fun invoke() {
            // nickName is read here before it is cleared below, so a reply target applies to this
            // opening only. If mCommentFragment is null, nothing is shown, but the nickname is
            // still cleared.
            fragment.mCommentFragment?.showCommentDialog(fragment.nickName)
            fragment.nickName = ""
            fragment.updateCommentViewHint()
        }
    }

    private class ImagesViewerShowCommentDialogAction(private val fragment: DynamicImagesViewerFragment) : () -> Unit {
        override fun invoke() {
            // Without a preview activity the dialog gets an empty id and a ban time of 0. The Int
            // expiry is widened to Long.
            fragment.mDynamicCommentDialog = DynamicCommentDialogFragment.newInstance(
                fragment.mPreViewActivity?.server_id ?: "",
                (fragment.mPreViewActivity?.ban_talking_expire_time ?: 0).toLong(),
                fragment.mCommentDraft
            )
            fragment.mDynamicCommentDialog?.setCallBackListener(object :
                DynamicCommentDialogFragment.CallBackListener {
                override fun saveDraft(comment: String?) {
                    // A null draft is stored as an empty string.
                    fragment.mCommentDraft = comment ?: ""
                }

                override fun sendComment(
                    comment: String?,
                    imgList: ArrayList<UploadImgBean>?,
                    et: EditText?,
                    pictureType: Int
                ) {
                    // The first callback only dismisses loading. The second receives the uploaded
                    // image list, with null mapped to an empty string, and posts the comment with
                    // the text's link tags and URLs read from the editor.
                    CommentHelper.preAddFeedComment(
                        fragment.requireContext(),
                        comment,
                        imgList,
                        {
                            fragment.dismissLoading()
                        },
                        { uploadList ->
                            // 回复动态评论
                            fragment.mViewModel.addFeedComment(
                                fragment.mPreViewActivity?.id ?: "",
                                1,
                                comment ?: "",
                                uploadList ?: "",
                                et.getTextWithLinkTags(),
                                et.getEditTextUrls(),
                                false,
                                pictureType
                            )
                        })
                }
            })
            // Shown on childFragmentManager under the same tag the comment-page variant uses.
            fragment.mDynamicCommentDialog?.show(
                fragment.childFragmentManager,
                "DynamicCommentDialogFragment"
            )
        }
    }
}
