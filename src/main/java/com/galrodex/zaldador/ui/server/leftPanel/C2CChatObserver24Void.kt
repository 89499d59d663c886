/*
 * Void-result callback with an empty invoke, kept as a singleton object.
 */
package com.galrodex.zaldador.ui.server.leftPanel

object C2CChatObserver24Void : (Void) -> Unit{
    override fun invoke(result: Void) {

    }
}
