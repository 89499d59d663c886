/*
 * Serializable sub-group record whose text fields and member count default to empty or zero, while
 * both flags must be given.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ShareSubGroupBean(
    val id: String = "",
    val im_group_id: String = "",
    val name: String = "",
    val username: String = "",
    val avatar: String = "",
    val is_expired: Boolean,
    val is_join: Boolean,
    val member_count: Int = 0,
) : Serializable {
    /**
     * Starts empty and is set after construction, outside equals and hashCode.
     */
    var subGroupInviteLink = ""//子群邀请链接
}
