/*
 * Serializable page of members with next_cursor, the server announcement and an editable flag, all
 * nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class ChannelMemberListBean(
    val members: ArrayList<ChannelMember>?,
    val next_cursor: String?,
    //服务器公告
    val announcement: String?,
    val editable: Boolean?,
) : Serializable
