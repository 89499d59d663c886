/*
 * Serializable data class carrying a nullable OpenCommentPanelBean alongside a nullable
 * JSBridgeInterface; equality compares both fields.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface

import java.io.Serializable

data class JsOpenCommentPanelBean(
    val openCommentPanelBean: OpenCommentPanelBean?,
    val jsBridgeInterface: JSBridgeInterface?,
) : Serializable
