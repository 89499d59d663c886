package com.galrodex.zaldador.ui.dynamic

/**
 * Wraps praise so it can be passed as a no-argument callback.
 */
class PraiseAction(private val fragment: DynamicImagesViewerFragment) : () -> Unit {
    override fun invoke() {
        fragment.praise()
    }
}
