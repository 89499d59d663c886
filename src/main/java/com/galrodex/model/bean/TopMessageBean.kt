/*
 * Serializable top-message state: two flags plus a required, non-null MsgInfo.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class TopMessageBean(
    val have_unread_pin: Boolean,
    val hide_top_msg: Boolean,
    val top_msg_info: MsgInfo
) : Serializable
