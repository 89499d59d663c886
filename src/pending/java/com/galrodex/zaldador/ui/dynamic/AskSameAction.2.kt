package com.galrodex.zaldador.ui.dynamic

/**
 * Wraps askSame so it can be passed as a no-argument callback.
 */
class AskSameAction(private val fragment: DynamicImagesViewerFragment) : () -> Unit {
    override fun invoke() {
        fragment.askSame()
    }
}
