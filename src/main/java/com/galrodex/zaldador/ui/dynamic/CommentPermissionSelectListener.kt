/*
 * Handles a pick in the comment-permission dialog by storing the type on the fragment and asking
 * the view model to apply it to the current dynamic.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ui.server.circle.CommentManageDlgFragment

class CommentPermissionSelectListener(
    private val fragment: DynamicDetailFragment
) : CommentManageDlgFragment.OnSelectListener {

    override fun onSelect(type: Int) {
        fragment.mTempCommentPermission = type
        // A null activity_id is passed through unchanged when no detail is loaded.
        fragment.mViewModel.setCommentPermission(
            fragment.mDynamicDetail?.activity_id,
            type
        )
    }
}
