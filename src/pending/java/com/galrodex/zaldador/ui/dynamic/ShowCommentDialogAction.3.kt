package com.galrodex.zaldador.ui.dynamic

import android.widget.EditText
import com.galrodex.zaldador.ext.getEditTextUrls
import com.galrodex.zaldador.ext.getTextWithLinkTags
import com.galrodex.model.bean.UploadImgBean

class ShowCommentDialogAction(private val fragment: DynamicImagesViewerFragment) : () -> Unit {
    override fun invoke() {
        // Every invoke builds a fresh dialog seeded with the saved draft. A missing server id
        // becomes empty, and a missing ban expiry becomes 0.
        fragment.mDynamicCommentDialog = DynamicCommentDialogFragment.newInstance(
            fragment.mPreViewActivity?.server_id ?: "",
            (fragment.mPreViewActivity?.ban_talking_expire_time ?: 0).toLong(),
            fragment.mCommentDraft
        )
        fragment.mDynamicCommentDialog?.setCallBackListener(object :
            DynamicCommentDialogFragment.CallBackListener {
            // The unsent text is kept on the fragment so the next dialog reopens with it. A null
            // comment clears it.
            override fun saveDraft(comment: String?) {
                fragment.mCommentDraft = comment ?: ""
            }

            override fun sendComment(
                comment: String?,
                imgList: ArrayList<UploadImgBean>?,
                et: EditText?,
                pictureType: Int
            ) {
                // The first callback only hides the loading state. The second posts the comment,
                // using an empty upload list when none came back.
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
        // Uses the child fragment manager so the dialog is tied to this fragment.
        fragment.mDynamicCommentDialog?.show(
            fragment.childFragmentManager,
            "DynamicCommentDialogFragment"
        )
    }
}
