/*
 * Cancels the pin on the given comment within the fragment's current topic, through the fragment's
 * view model, each time it is invoked.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.DynamicComment

internal class CancelPinComment(
    private val fragment: QACommentFragment,
    private val info: DynamicComment
) : () -> Unit {
    override fun invoke() {
        onClick()
    }

    private fun onClick() {
        fragment.mViewModel.cancelPinComment(fragment.mTopicId, info.id)
    }
}
