/*
 * Holds a nullable list of entries, a nullable cursor string and a required has_more flag.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BlacklistBean(
    val list: ArrayList<BlacklistV0>?,
    val next_cursor: String?,
    val has_more: Boolean
) : Serializable
