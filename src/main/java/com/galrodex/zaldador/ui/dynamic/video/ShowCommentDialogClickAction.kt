/*
 * Runs when comment entry is clicked, carrying a fixed type. Login is required first. Then, inside
 * the fragment's mbtiLogic callback, it either opens mCommentFragment's dialog for the pending
 * nickName or builds a DynamicCommentDialogFragment. That dialog writes drafts back to
 * mCommentDraft and sends comments through CommentHelper before the view model posts them.
 */
package com.galrodex.zaldador.ui.dynamic.video

import android.text.TextUtils
import android.widget.EditText
import com.galrodex.zaldador.ext.getEditTextUrls
import com.galrodex.zaldador.ext.getTextWithLinkTags
import com.galrodex.zaldador.ui.dynamic.CommentHelper
import com.galrodex.zaldador.ui.dynamic.DynamicCommentDialogFragment
import com.galrodex.model.bean.UploadImgBean

class ShowCommentDialogClickAction(
    private val fragment: DynamicVideoContentFragment,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // When not logged in, it opens login and stops before any dialog is created.
            if (!isLogined()) {
                startLoginActivity()
                return
            }

            // A pending nickName uses the comment fragment's dialog. Clearing it and refreshing
            // the hint makes the next click build the standalone dialog.
            if (!TextUtils.isEmpty(nickName)) {
                mbtiLogic {
                    mCommentFragment?.showCommentDialog(nickName)
                    nickName = ""
                    updateCommentViewHint()
                }
                return
            }

            mbtiLogic {
                // A new dialog is built on every click and seeded with the saved draft; a missing
                // detail falls back to default id and expiry values.
                mDynamicCommentDialog =
                    DynamicCommentDialogFragment.newInstance(
                        mDynamicDetail?.server_id ?: "",
                        mDynamicDetail?.ban_talking_expire_time ?: 0L,
                        mCommentDraft,
                        type = type
                    )
                mDynamicCommentDialog?.setCallBackListener(object :
                    DynamicCommentDialogFragment.CallBackListener {
                    override fun saveDraft(comment: String?) {
                        // A null draft is stored as empty text.
                        mCommentDraft = comment.orEmpty()
                    }

                    override fun sendComment(
                        comment: String?,
                        imgList: java.util.ArrayList<UploadImgBean>?,
                        et: EditText?,
                        pictureType: Int
                    ) {
                        // The first lambda only ends loading. The trailing lambda posts the
                        // comment, passing its argument, or empty text if it is null, as the
                        // fourth value, along with link tags and URLs taken from the EditText.
                        CommentHelper.preAddFeedComment(requireContext(), comment, imgList, {
                            dismissLoading()
                        }) {
                            mViewModel.addFeedComment(
                                mDynamicId,
                                1,
                                comment.orEmpty(), it.orEmpty(),
                                et.getTextWithLinkTags(),
                                et.getEditTextUrls(),
                                isShowLoading = false,
                                picture_type = pictureType
                            )
                        }
                    }
                })

                mDynamicCommentDialog?.show(
                    childFragmentManager,
                    "DynamicVideoContentCommentDialogFragment"
                )
            }
        }
    }
}
