/*
 * Groups an optional list of methods with optional server info in one serializable value.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BindMethodList(
    val ways : ArrayList<BindMethod>?,
    val server: ServerInfo?,
) : Serializable
