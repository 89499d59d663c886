/*
 * Serializable page of ban entries plus a next_cursor string, both nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ProhibitionList(
    val banlist: ArrayList<BanInfo>?,
    val next_cursor: String?
) : Serializable
