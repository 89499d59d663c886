/*
 * Nullable admin member list paired with a nullable next_cursor string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ChannelAdminsBean(
    val admins: ArrayList<ChannelMember>?,
    val next_cursor: String?
) : Serializable
