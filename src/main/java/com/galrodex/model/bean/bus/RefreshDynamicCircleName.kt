/*
 * Serializable value pairing a non-null server ID with a non-null circle name.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class RefreshDynamicCircleName(
    val serverId: String,
    val dynamicCircleName: String
) : Serializable
