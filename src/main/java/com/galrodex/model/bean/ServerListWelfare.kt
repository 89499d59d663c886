/*
 * Serializable holder pairing a nullable ServerWelfare list with a nullable next_cursor string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerListWelfare(
    val welfare: List<ServerWelfare>?,
    val next_cursor: String?
) : Serializable
