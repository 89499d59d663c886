/*
 * Holds a user's profile as one Serializable object. Constructor parameters carry identity, links
 * and badges. Body properties for VIP, menus and display settings start at fixed defaults and can
 * only be set after construction.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * A plain class, not a data class, so equality is by reference and there is no copy(). gender,
 * owned_badges and worn_badges have no defaults and must always be passed.
 */
class UserInfoBean(
    var uid: String? = "",
    var nickname: String? = "",
    var signature: String = "",
    var gender: Int,
    var avatar: String = "",
    var phone: String = "",
    val knapsack_url: String? = "",
    val mall_url: String? = "",
    val task_url: String? = "",
    val background: String? = "",
    val is_open_game_card: Boolean? = false,
    val avatar_frame_icon: String? = "",
    val tiktok_shop_update_time: Long? = 0L,
    val owned_badges: ArrayList<BadgeV2>?,
    val worn_badges: ArrayList<BadgeV2>?,
    val badge_count: Int? = 0
) : Serializable {

    var has_active_vip_member: Boolean = false
    var has_open_vip_member: Boolean = false
    var menus: ArrayList<MineMenuBean>? = null
    var official_flag: Int = 0
    var vip_member_banners: ArrayList<VipMemberBanner>? = null
    var vip_member_level_background: String? = null
    var vip_member_level_color: String? = null
    var official_desc: String = ""
    var vip_member_level_icon: String = ""
    var vip_member_level: String = ""
    var vip_member_skip_url: String = ""
    var nickname_color: String? = ""
    var nickname_style: Int? = 0
    var is_password_set: Boolean? = false
    var allow_change_gender: Boolean? = false
}
