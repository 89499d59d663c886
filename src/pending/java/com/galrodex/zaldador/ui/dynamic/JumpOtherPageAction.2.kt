package com.galrodex.zaldador.ui.dynamic

/**
 * Wraps jumpOtherPage so the fragment's method can be passed as a lambda.
 */
class JumpOtherPageAction(private val fragment: DynamicVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.jumpOtherPage()
    }
}
