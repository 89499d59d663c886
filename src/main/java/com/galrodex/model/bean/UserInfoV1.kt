/*
 * Holds one user's profile as a Serializable data class so it can be passed whole; body properties
 * stay outside the generated equals, hashCode, copy and toString.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Only id and nickname are required; tags defaults to null, not an empty list.
 */
data class UserInfoV1(
    //用户id
    val id: String,
    //昵称
    val nickname: String,
    val is_master: Boolean = false,
    //头像
    val avatar: String = "",
    //性别
    val gender: Int = 0,
    //用户描述
    val signature: String = "",
    val tags: ArrayList<UserTag>? = null,
    var badge_icon: String? = "",
    var location: String? = "",
    var is_follow: Boolean? = false
) : Serializable{
    //是否在线
    var is_online: Boolean =false
        /**
         * Writable only within this class.
         */
        private set
    //用户标识
    var mark: Int =0
        private set
    //官方认证标识
    var official_flag: Int = 0
    //形象
    val persona_icon: String = ""
    //VIP身份标识
    val vip_member_level_icon: String = ""
    //昵称颜色
    var nickname_color: String? = ""
    //昵称样式
    var nickname_style: Int? = 0
    //动态头像框
    var avatar_frame_icon: String? = ""
    //游戏相关字段
    var game_fields: String? = ""
}
