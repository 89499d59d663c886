/*
 * Tells the web page the comment panel is hidden by sending an onCommentPanelChange bridge event
 * whose JSON sets visible to false.
 */
package com.galrodex.zaldador.ui.web

import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils

internal class WebFragmentCommentPanelHiddenAction(
    private val fragment: WebFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.mJSBridgeInterface?.triggerJSEvent(
            "onCommentPanelChange",
            ConversionEntityUtils.buildJsonString("visible" to false),
        )
    }
}
