/*
 * On success, stores the pending value from mTempCommentPermission as the comment permission and
 * passes it to triggerOnShared as a comment-privilege handle.
 */
package com.galrodex.zaldador.ui.web

import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.model.bean.ShareHandleType

internal class CommentPermissionObserver(private val fragment: WebFragment) : Function1<Void, Unit> {
    override fun invoke(it: Void) {
        fragment.mCommentPermission = fragment.mTempCommentPermission
        fragment.triggerOnShared(
            ConversionEntityUtils.buildDynamicHandleJson(
                ShareHandleType.Handle_comment_privilege.value,
                fragment.mCommentPermission))
    }
}
