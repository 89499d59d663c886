/*
 * Pairs a nullable ShareWebCardBean with a nullable JSBridgeInterface in one Serializable value.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import java.io.Serializable

data class JsShareWebCardBeanBean(
    val shareWebCardBean: ShareWebCardBean?,
    val jsBridgeInterface: JSBridgeInterface?
) : Serializable
