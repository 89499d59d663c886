/*
 * Pairs a nullable ShowPageNameBean with a nullable JSBridgeInterface in one Serializable value.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import java.io.Serializable

data class JsShowPageNameBean(
    val showPageName: ShowPageNameBean?,
    val jsBridgeInterface: JSBridgeInterface?
) : Serializable
