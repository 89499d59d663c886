/*
 * Handles a like tap on a comment by passing a CommentLikeToggle for that item and position to
 * checkStatusAndRun, together with the fragment's context, the like label and the fragment's
 * current status.
 */
package com.galrodex.zaldador.ui.dynamic

import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.checkStatusAndRun
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.model.bean.DynamicComment

class CommentLikeClick(
    private val fragment: DynamicCommentFragment,
    private val view: View,
    private val item: DynamicComment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        checkStatusAndRun(
            fragment.context,
            CommentLikeToggle(view, item, fragment, position),
            getFragmentString(
                fragment,
                R.string.txt_like
            ),
            fragment.currentStatus
        )
    }
}
