package com.galrodex.zaldador.ui.dynamic

import android.widget.EditText
import com.galrodex.model.bean.UploadImgBean

/**
 * 弹出评论输入框：保存草稿，并在发送时提交动态评论。
 */
private class ShowCommentDialogAction(
    private val fragment: DynamicCommentFragment,
    private val nickName: String?,
    private val isFirstLevel: Boolean,
    private val replyCommentId: String?,
) : () -> Unit {

    override fun invoke() {
        // A new dialog replaces any earlier one on each call. It is seeded with the saved draft so
        // unsent text comes back.
        fragment.mDynamicCommentDialog = DynamicCommentDialogFragment.newInstance(
            fragment.mTopicId,
            fragment.mBanTalkingTime,
            fragment.draft
        )
        fragment.mDynamicCommentDialog?.circleNickName = nickName.orEmpty()
        fragment.mDynamicCommentDialog?.callBackListener =
            object : DynamicCommentDialogFragment.CallBackListener {
                override fun saveDraft(comment: String?) {
                    // Null is stored as an empty string, so the draft is never null.
                    fragment.draft = comment.orEmpty()
                }

                override fun sendComment(
                    comment: String?,
                    imgList: ArrayList<UploadImgBean>?,
                    et: EditText?,
                    pictureType: Int,
                ) {
                    // The level and the reply target go to the result handler, not to the pre-send
                    // helper.
                    CommentHelper.preAddFeedComment(fragment.requireContext(), comment, imgList,
                        AddFeedCommentSuccess(fragment),
                        AddFeedCommentResult(
                            fragment, comment, isFirstLevel,
                            replyCommentId, et, pictureType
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
