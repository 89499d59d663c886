package com.galrodex.zaldador.ui.server.leftPanel.group

/**
 * Ignores a successful result that carries no data.
 */
internal object NoOpVoidObserver : (Void) -> Unit {
    /**
     * The result carries no data, so there is nothing to update.
     */
    override fun invoke(it: Void) = Unit
}
