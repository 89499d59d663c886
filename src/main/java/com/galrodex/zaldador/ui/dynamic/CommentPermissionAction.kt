/*
 * Success handler for a comment-permission change. It commits the pending mTempCommentPermission
 * and broadcasts it with the dynamic id on the event bus.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.bus.CommentPermissionBean
import com.jeremyliao.liveeventbus.LiveEventBus

class CommentPermissionAction(private val fragment: DynamicVideoFragment):(Void) -> Unit{
    override fun invoke(it: Void) {
        // This is assigned before posting, so the event carries the committed value.
        fragment.mCommentPermission = fragment.mTempCommentPermission
        LiveEventBus.get<CommentPermissionBean>("BUS_KEY_DYNAMIC_COMMENT_PERMISSION")
            .post(
                CommentPermissionBean(
                    fragment.mDynamicId,
                    fragment.mCommentPermission
                )
            )
    }
}
