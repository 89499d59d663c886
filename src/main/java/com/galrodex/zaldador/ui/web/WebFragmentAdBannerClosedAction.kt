/*
 * Notifies the web page through the JS bridge that the ad banner was closed.
 */
package com.galrodex.zaldador.ui.web

internal class WebFragmentAdBannerClosedAction(
    private val fragment: WebFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.mJSBridgeInterface?.triggerJSEvent("onAdBannerClosed", "")
    }
}
