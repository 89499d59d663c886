/*
 * Serializable page of lobby activities paired with a cursor string; both may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerListActivity(
    val activity: List<ServerActivityBean>?,
    val next_cursor: String?
) : Serializable
