/*
 * Read-only holder of a nullable member list and a nullable cursor.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class DynamicAtMemberListBean(
    val user_list: ArrayList<ChannelMember>?,
    val next_cursor: String?
) : Serializable
