/*
 * Serializable value holding a channel's nullable id, name and type code.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChannelV5(val id: String?, val name: String?, val type: Int?) : Serializable
