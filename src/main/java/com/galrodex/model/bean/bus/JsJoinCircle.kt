/*
 * Serializable pair of nullable content and a JSBridgeInterface; not a data class, so equals
 * compares references.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface

import java.io.Serializable

class JsJoinCircle(val content: String?, val jsBridgeInterface: JSBridgeInterface?) :
    Serializable
