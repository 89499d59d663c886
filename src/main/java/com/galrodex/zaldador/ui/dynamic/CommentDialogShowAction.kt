/*
 * Opens the comment dialog for the current dynamic, or sends a user who is not logged in to the
 * login screen.
 */
package com.galrodex.zaldador.ui.dynamic

class CommentDialogShowAction(private val fragment: DynamicVideoFragment,
                              private val type:Int):() -> Unit{
    override fun invoke() {
        if (!fragment.isLogined()) {
            fragment.startLoginActivity()
        } else {
            // A new dialog is built on each call from the saved draft. A missing detail yields an
            // empty server id and a zero ban expiry.
            fragment.mDynamicCommentDialog = DynamicCommentDialogFragment.newInstance(
                fragment.mDynamicDetail?.server_id ?: "",
                fragment.mDynamicDetail?.ban_talking_expire_time ?: 0L,
                fragment.mCommentDraft,
                type,
                false
            )
            // The callback is attached before show, and the dialog is kept on the fragment.
            fragment.mDynamicCommentDialog?.setCallBackListener(CommentCallBackListener(fragment))
            fragment.mDynamicCommentDialog?.show(fragment.childFragmentManager, "DynamicVideoCommentDialogFragment")
        }
    }
}
