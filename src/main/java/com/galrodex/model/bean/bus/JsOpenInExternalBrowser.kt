/*
 * Pairs a nullable external-browser request with a nullable JSBridgeInterface in one Serializable
 * value.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import java.io.Serializable

data class JsOpenInExternalBrowser(
    val openInExternalBrowser: OpenInExternalBrowser?,
    val jsBridgeInterface: JSBridgeInterface?
) : Serializable
