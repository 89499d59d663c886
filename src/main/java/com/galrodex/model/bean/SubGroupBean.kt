/*
 * Serializable data holder for a sub-group's ids, names, avatar, circle link, member count, admin
 * and owner flags, and share setting.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * All fields have defaults except is_admin, is_owner and share_setting, which each construction
 * must supply.
 */
data class SubGroupBean(
    val id: String = "",
    val owner_id: String = "",
    var name: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var circle_id: String = "",
    var circle_name: String? = "",
    val im_group_id: String = "",
    val is_admin: Boolean,
    val is_owner: Boolean,
    val member_count: Int = 0,
    var msg_tip: Int = 0,
    val biz: Int = 0,
    val share_setting: Int
) : Serializable
