/*
 * Serializable pair of a nullable server id and tab index; tabIndex defaults to null.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class SwitchCircleBean(
    val serverId: String?,
    val tabIndex: Int? = null
): Serializable
