/*
 * Creates a new comment dialog on each call, seeded with the server id, the talk-ban expiry (0
 * when unknown) and the saved draft. It stores the dialog on the fragment, attaches the
 * detail-page callbacks and shows it.
 */
package com.galrodex.zaldador.ui.dynamic

// 打开输入对话框，评论使用
class OpenCommentDialogAction(private val fragment: DynamicDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.mDynamicCommentDialog =
            DynamicCommentDialogFragment.newInstance(
                fragment.mDynamicDetail?.server_id ?: "",
                fragment.mDynamicDetail?.ban_talking_expire_time ?: 0L,
                fragment.mCommentDraft
            )
        fragment.mDynamicCommentDialog?.setCallBackListener(CommentCallBackListener(fragment))
        fragment.mDynamicCommentDialog?.show(
            fragment.childFragmentManager,
            "DynamicCommentDialogFragment"
        )
    }
}
