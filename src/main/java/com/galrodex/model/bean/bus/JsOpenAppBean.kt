/*
 * Bundles a nullable OpenAppBean with a nullable JSBridgeInterface as one Serializable data value.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface

import java.io.Serializable

data class JsOpenAppBean(
    val openAppBean: OpenAppBean?,
    val jsBridgeInterface: JSBridgeInterface?,
) : Serializable
