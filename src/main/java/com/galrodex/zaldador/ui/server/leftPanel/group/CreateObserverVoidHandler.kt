package com.galrodex.zaldador.ui.server.leftPanel.group

/**
 * Shared no-op success callback for requests that return nothing.
 */
internal object CreateObserverVoidHandler : Function1<Void, kotlin.Unit> {
    // The success result carries no data, so there is nothing to do.
    public override operator fun invoke(it: Void) {
    }
}
