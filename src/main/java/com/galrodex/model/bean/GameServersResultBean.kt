/*
 * Serializable server-list result: a Long total plus an optional list of GameServersBean entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GameServersResultBean(
    val total: Long,
    val world_list: List<GameServersBean>? = null
): Serializable
