/*
 * Accepts a Void result and does nothing with it.
 */
package com.galrodex.zaldador.ui.server.leftPanel

internal object C2CChatFragmentObserver18Ignore : (Void) -> Unit {
    override fun invoke(it: Void) {}
}
