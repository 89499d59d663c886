/*
 * Applies the comment permission picked in the comment-manage dialog by recording it on the
 * fragment, then asking the view model to store it for the current activity id.
 */
package com.galrodex.zaldador.ui.web

import com.galrodex.zaldador.ui.server.circle.CommentManageDlgFragment

class WebFragmentCommentPermissionListener(private val fragment: WebFragment) :
    CommentManageDlgFragment.OnSelectListener {
    override fun onSelect(type: Int) {
        fragment.mTempCommentPermission = type
        fragment.mDynamicViewModel.setCommentPermission(
            fragment.mDynamicDetail?.activity_id,
            type,
        )
    }
}
