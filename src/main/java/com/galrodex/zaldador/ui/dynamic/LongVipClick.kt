/*
 * Invokes the fragment's mJumpOtherPage callback on each click, if one is set.
 */
package com.galrodex.zaldador.ui.dynamic

internal class LongVipClick(private val fragment: QACommentFragment) : () -> Unit {
    override fun invoke() {
        onClick()
    }

    private fun onClick() {
        fragment.mJumpOtherPage?.invoke()
    }
}
