/*
 * Runs the fragment's optional mJumpOtherPage callback when invoked, and does nothing if it is
 * unset.
 */
package com.galrodex.zaldador.ui.dynamic

internal class JumpOtherPageClick(private val fragment: QACommentFragment) : () -> Unit {
    override fun invoke() {
        onClick()
    }

    private fun onClick() {
        fragment.mJumpOtherPage?.invoke()
    }
}
