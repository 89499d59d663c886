/*
 * Serializable data class pairing a nullable OpenAdBean with a JSBridgeInterface, compared by
 * value.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface

import java.io.Serializable

data class JsOpenAdBean(
    val openAdBean: OpenAdBean?,
    val jsBridgeInterface: JSBridgeInterface?,
) : Serializable
