/*
 * Holds the data shown on a user's profile page: the user, relation and ban flags, lists of
 * activities, circles, badges and game cards; Serializable so the whole object can be passed as
 * one value.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UserPageBean(
    //背景
    var background: String,
    var user: User?,
    var charm_icon: String?,
    var charm_value: String?,
    var location: String?,
    var activities: ArrayList<ActivityV1>?,
    var servers: ArrayList<CircleV4>?,
    var protectors: ArrayList<BaseUserInfoBean>?,
    var activity_number: String?,
    var is_self: Boolean,
    var charm_url: String?,
    var is_follow: Boolean,
    var in_blacklist: Boolean,
    var badges: ArrayList<Badge>?,
    val avatar_frame_icon: String? = "", //头像框
    val game_cards: ArrayList<GameCard>? = null, //平台个人主页游戏卡片
    val self_is_platform_admin: Boolean? = null,
    val is_ban: Boolean? = null, //判断是否被ban
) : Serializable {
    /**
     * Declared in the class body, so this field and the two below are left out of the generated
     * equals, hashCode, toString and copy.
     */
    val fans_count: Long? = null //粉丝数量
    val follow_count: Long? = null //关注数量
    var relation_cards: ArrayList<RelationItem>? = null
}
