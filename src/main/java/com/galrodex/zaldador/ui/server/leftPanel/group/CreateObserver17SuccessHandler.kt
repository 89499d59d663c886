/*
 * Success callback that ignores its result and changes no state.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

object CreateObserver17SuccessHandler : (Void) -> Unit {
    override fun invoke(it: Void) {
    }
}
