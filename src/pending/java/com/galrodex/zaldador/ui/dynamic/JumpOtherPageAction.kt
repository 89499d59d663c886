package com.galrodex.zaldador.ui.dynamic

class JumpOtherPageAction(
    private val fragment: DynamicCommentFragment
) : () -> Unit {
    override fun invoke() {
        // Read once into a local so the null check and the call use the same value.
        val jumpOtherPage = fragment.mJumpOtherPage
        if (jumpOtherPage != null) {
            jumpOtherPage()
        }
    }
}
