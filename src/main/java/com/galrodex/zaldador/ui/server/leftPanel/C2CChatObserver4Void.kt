/*
 * Singleton Void-result callback that performs no action when invoked.
 */
package com.galrodex.zaldador.ui.server.leftPanel

object C2CChatObserver4Void : (Void) -> Unit{
    override fun invoke(result: Void) {

    }
}
