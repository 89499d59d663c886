/*
 * One batch of server members with a next_cursor string; either may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class IdMemberList(
    val members: ArrayList<ServerMember>?,
    val next_cursor: String?
) : Serializable
