/*
 * Success callback for requests that return no value; it does nothing.
 */
package com.galrodex.zaldador.ui.discover

internal object VoidConsumeHandler : (Void) -> Unit {
    override fun invoke(item: Void) = Unit
}
