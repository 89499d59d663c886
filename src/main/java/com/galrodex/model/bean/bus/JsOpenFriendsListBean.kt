/*
 * Pairs a nullable OpenFriendsListBean with a nullable JSBridgeInterface; default serialization
 * also writes both held objects.
 */
package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface

import java.io.Serializable

data class JsOpenFriendsListBean(
    val openFriendsListBean: OpenFriendsListBean?,
    val jsBridgeInterface: JSBridgeInterface?,
) : Serializable
