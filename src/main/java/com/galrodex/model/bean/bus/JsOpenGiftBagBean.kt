/*
 * Pairs a nullable gift-bag payload with a nullable JSBridgeInterface in one Serializable value.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import java.io.Serializable

data class JsOpenGiftBagBean(
    val openGiftBagBean: OpenGiftBagBean?,
    val jsBridgeInterface: JSBridgeInterface?
) : Serializable
