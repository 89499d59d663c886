/*
 * Invokes the comment fragment's mJumpOtherPage callback, doing nothing when it is null.
 */
package com.galrodex.zaldador.ui.dynamic

class LongVipClickAction(
    private val fragment: DynamicCommentFragment
) : () -> Unit {
    override fun invoke() {
        val jumpOtherPage = fragment.mJumpOtherPage
        if (jumpOtherPage != null) {
            jumpOtherPage()
        }
    }
}
