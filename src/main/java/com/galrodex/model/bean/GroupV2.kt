/*
 * Serializable channel entry that can sit in a multi-type list adapter. Only the six constructor
 * fields take part in the data class's equals, hashCode, toString and copy. The many mutable body
 * properties are left out of those, so copy() resets them to their defaults and they must be set
 * again after construction.
 */
package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

data class GroupV2(
    val id: String,
    val group_id: String,
    var name: String,
    val is_top: Boolean,
    val is_lock: Boolean,
    val is_msgtip: Boolean
) : Serializable, MultiItemEntity {

    var overview: String = ""
    var ext: String = ""
    var chat_status: Int = 0
    var server_avatar: String = ""
    var has_group_mgr: Boolean = false
    var is_set_name: Boolean = false
    var member_count: Int = 0
    var is_follow: Int = 0
    var is_master: Boolean = false
    var identity_groups: ArrayList<IdentityGroup>? = null
    var can_view_groups: ArrayList<IdentityGroup>? = null
    var small_group_server_id: String? = null//子频道服务器id
    var slow_mode: Int = 0//是否开启慢速模式
    var slow_mode_frequency: Int = 0//发言频率
    var slow_mode_countdown: Int = 0//冷却时间
    var official_flag: Int = 0
    var has_at: Boolean = false
    var qabot: ArrayList<QabotUser>? = null
    var view_mode: Int = 0//频道可见性
    var access_mode: Int = 0//哪些用户可加入子频道
    var has_join_circle: Boolean = false//是否加入圈子
    var privilege: String? = null
    var chat_mode: Int = 0//子频道内容可见性
    /**
     * Null is a third state, separate from false.
     */
    var has_small_group_share: Boolean? = null//true（显示），false（不显示）
    var badge_icon: String = ""
    var dragon_user_id: String = ""
    var show_find_friend_icon: Boolean = false//屏蔽找朋友后的新标识
    var find_friend_icon: String = ""
    /**
     * The setter is private, so code outside this class can only read it.
     */
    var ban_talking_expire_time: Long = 0
        private set
    var msg_tip: Int = 0
    var nickname: String = ""
    var dislike_skip: DislikeSkip? = null

    var showDragonUser: Boolean = false
    /**
     * Every GroupV2 reports type 1, so all of them share one view type in the adapter.
     */
    override val itemType: Int
        get() = 1//多类型列表中的条目类型
}
