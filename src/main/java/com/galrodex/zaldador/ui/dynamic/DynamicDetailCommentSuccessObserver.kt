/*
 * After a comment posts, it closes loading and the dialog, marks the fragment changed, toasts text
 * built from warn_toast, adds the comment to the list and bumps the comment count shown in the
 * tab.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.ext.getCommentToastText
import com.galrodex.model.bean.DynamicComment

class DynamicDetailCommentSuccessObserver(
    private val detailFragment: DynamicDetailFragment
) : (DynamicComment) -> Unit {
    override fun invoke(it: DynamicComment) {
        detailFragment.dismissLoading()
        detailFragment.dismissCommentDialog()
        detailFragment.hasChange = true
        ToastUtils.showShort(getCommentToastText(detailFragment.requireContext(), it.warn_toast))
        detailFragment.mCommentFragment?.addCommentAndScroll(it)
        detailFragment.mDynamicDetail?.apply {
            // A null count starts from 0, so the first comment gives 1.
            comment_count = (detailFragment.mDynamicDetail?.comment_count?: 0L) + 1
        }
        detailFragment.updateTabCommentView(detailFragment.mDynamicDetail)
    }
}
