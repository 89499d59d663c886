/*
 * Void-result callback whose invoke does nothing; one shared object instance.
 */
package com.galrodex.zaldador.ui.server.leftPanel

object C2CChatObserver22Void : (Void) -> Unit{
    override fun invoke(result: Void) {

    }
}
