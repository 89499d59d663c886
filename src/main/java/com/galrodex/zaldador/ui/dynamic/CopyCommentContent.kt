/*
 * Copies the comment's text to the clipboard through the fragment's activity when invoked; a null
 * comment does nothing.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.copyToClipboard
import com.galrodex.model.bean.DynamicComment

internal class CopyCommentContent(
    private val info: DynamicComment?,
    private val fragment: QACommentFragment,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }

    private fun onClick() {
        if (info != null) {
            fragment.activity.copyToClipboard(info.content)
        }
    }
}
