/*
 * Holds one member-list row that is Serializable and a MultiItemEntity, so the type field doubles
 * as the adapter's item type. The companion lists the row codes. Equality uses uid alone.
 */
package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * {
 *       "uid": "31211",
 *       "avatar": "https://avatar.example/31211",
 *       "uname": "12",
 *       "cname": "c_id",
 *       "nickname": "别名",
 *       "nickname_color": "#f77445",
 *       "nickname_style": 2,
 * }
 */

data class ChannelMember(
    val uid: String = "",
    val avatar: String = "",
    val uname: String = "",
    val cname: String = "",
    var nickname: String = "",
    var nickname_color: String = "",
    var nickname_style: Int? = 0, //0 没有花式昵称 1 普通栏式 2 渐变色
    var type: Int = 0, //0: 成员   1: 每个服务器的@全体成员 2: 创建的分组名称
    var atAllCount: Int = 0,//这条数据@全体成员 的数量
    var server_member_count: Int = 0,//（包含超管的）服务器内成员总数
    var groupName: String = "",//自定义分组名称(当type=2时,才生效)
    val avatar_frame_icon: String? = "", //头像框
    var isSmallGroup: Boolean? = false,//是否为小组
) : Serializable, MultiItemEntity {
    companion object {
        //成员
        const val memberType = 0
        //每个服务器的@全体成员
        const val allMemberType = 1
        //分组自定义名称
        const val groupTitleType = 2
        //身份组
        const val identityGroupType = 3
    }

    /**
     * Declared in the class body, so copy() and the generated component functions leave out this
     * field and those below, and copy() gives them their initial values again.
     */
    var identity_group: IdentityGroup? = null //身份组对象 根据这个排序

    var localSelect: Boolean = false

//    是否是系统机器人
    var official_flag: Int = 0//0 不是 1是

    var at_text: String? = ""// /服务器昵称展示，如果有，则直接使用，如果为空，则使用前端正常逻辑

    var badge_icon: String? = ""//角标展示

    var is_robot: Boolean? = false //	true - 是机器人

    var is_dragon: Boolean? = false//true - 是码农

    /**
     * Compares only uid, so two rows with the same uid but a different type or nickname count as
     * equal, while null or any non-ChannelMember gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ChannelMember) return false
        return uid == other.uid
    }

    override val itemType: Int
        get() = type

    /**
     * Hashes uid alone to match equals, keeping hash-based sets and maps consistent.
     */
    override fun hashCode(): Int {
        return uid.hashCode()
    }

    /**
     * Lists only primary-constructor fields, so body fields such as identity_group and localSelect
     * are left out.
     */
    override fun toString(): String {
        return "ChannelMember(uid=$uid, avatar=$avatar, uname=$uname, cname=$cname, nickname=$nickname, nickname_color=$nickname_color, nickname_style=$nickname_style, type=$type, atAllCount=$atAllCount, server_member_count=$server_member_count, groupName=$groupName, avatar_frame_icon=$avatar_frame_icon, isSmallGroup=$isSmallGroup)"
    }
}
