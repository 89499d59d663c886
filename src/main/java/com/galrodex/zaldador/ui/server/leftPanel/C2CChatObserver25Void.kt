/*
 * Singleton Void-result callback; invoking it has no effect at all.
 */
package com.galrodex.zaldador.ui.server.leftPanel

object C2CChatObserver25Void : (Void) -> Unit{
    override fun invoke(result: Void) {

    }
}
