/*
 * Applies a confirmed comment-permission change: the pending mTempCommentPermission becomes
 * mCommentPermission, and the permission label and the comment list's empty tips are refreshed
 * from that new value.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.getCommentPermissionText

class DynamicDetailCommentPermissionObserver(
    private val detailFragment: DynamicDetailFragment
) : (Void) -> Unit {
    override fun invoke(it: Void) {
        detailFragment.mCommentPermission = detailFragment.mTempCommentPermission
        detailFragment.mDatabind.tvCommentPermission.text = getCommentPermissionText(
            detailFragment.context, detailFragment.mCommentPermission)
        detailFragment.mCommentFragment?.freshCommentEmptyTips(detailFragment.mCommentPermission)
    }
}
