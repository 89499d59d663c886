/*
 * Records the level picked in the comment management dialog on the fragment, then sends it to the
 * view model.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ui.server.circle.CommentManageDlgFragment

class CommentPermissionListener(private val fragment: DynamicVideoFragment) : CommentManageDlgFragment.OnSelectListener {
    override fun onSelect(permissionLevel: Int) {
        fragment.mTempCommentPermission = permissionLevel
        // A null mDynamicDetail passes a null activity id.
        fragment.mViewModel.setCommentPermission(
            fragment.mDynamicDetail?.activity_id,
            permissionLevel
        )
    }
}
