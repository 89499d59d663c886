/*
 * Serializable holder bundling BindGameParams with a JSBridgeInterface; both are nullable, so
 * readers must null-check each.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import com.galrodex.model.bean.h5.BindGameParams

import java.io.Serializable

data class JsBindGameBean(
    val bindGameParams: BindGameParams?,
    val jsBridgeInterface: JSBridgeInterface?,
) : Serializable
