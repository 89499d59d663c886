/*
 * Models one circle or server record as a serializable data class whose primary-constructor
 * properties come from the server payload, plus body properties that screens fill in or update
 * later. The explicit equals, hashCode and toString all use the same 36 constructor properties in
 * the same order, so the three stay consistent with each other. Body properties never take part in
 * them. Because many constructor properties are var, reassigning one such as nickname or top
 * changes both equality and the hash of an existing instance.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * Only bind_game, server_id and is_follow have defaults, so callers must pass every other
 * parameter explicitly, including the nullable ones. Serializable also requires nested types such
 * as CategoryV3, ChannelV2 and RoleInfo to be serializable whenever they are non-null.
 */
data class CircleV3(
    val id: String,
    val name: String,
    val server_name: String,
    val avatar: String,
    val background: String,
    val member_num: Int,
    val categories: ArrayList<CategoryV3>,
    val activity_circle_id: String?,
    var activity_circle_name: String?,
    val activity_channel_name: String,
    val ban_talking_expire_time: Long,
    var bind_game: RoleInfo? = null,
    val game_name: String?,
    var nickname: String,
    var top: ChannelV2?,
    var top_shortcut: Shortcut?,
    val server_id: String? = null,
    // 服务器是在所有频道阵营下的频道 和 聊天广场是当个阵营下的频道
    val channels: List<ChannelV2>?,
    val all_channels: List<ChannelV2>?,
    val operation_promotion: ServerOperationPromotion?,
    val floating_window: FloatingWindow?,
    var server_function: ArrayList<CircleFunction>?,
    var is_follow: Boolean = false,
    var meeting_gift_card: NormalWelfareCard?,   // 开黑礼包卡
    var sign_in_gift_card: NormalWelfareCard?,   // 语音入群礼包卡
    var video_gift_card: NormalWelfareCard?, // 视频入群礼包卡
    var banner_icons: ArrayList<BannerBean>?,   // banner 图
    var receive_button: String?,
    var received_button: String?,
    var download_button: String?,
    var android_package_link: String?,
    var android_package_name: ArrayList<String>?, // 厂商下载包名集合
    var has_bind_game: Boolean?,   // 有没有绑定游戏
    var feed_count: Long?,  // nd圈的 分享圈  评论圈  点赞圈  收到的赞的数量
    var is_reservation: Int?,  // 活动主页是预约状态  0:未预约  1:已预约
    var reservation_url: String? // 预约信息页面接口地址
) : Serializable {
    /**
     * Properties from here through vip_member_skip_url sit outside the primary constructor.
     * Equals, hashCode and toString ignore them, so two instances that differ only here compare
     * equal, and the generated copy() resets them to these initial values.
     */
    var privilege: String = ""
    /**
     * The balance is held as text starting at "0" rather than as a number, so any arithmetic needs
     * parsing first.
     */
    var gold_coin_balance: String = "0" // 游戏货币余额。精确到两位小数
    var charm: String = "0" // 魅力值
    var game_skip_package: String? = ""
    var game_skip_url: String? = ""
    val ad_free_count: Long? = null       // 广告免干扰剩余时间 (免广板块)
    var chatting_avatars: ArrayList<String>? = null  // 话多板块头像前四个
    var chatting_count: Int = 0       // 话多板块最近24小时聊天人数
    var chatting_user_id: ArrayList<String>? = null  // 话多板块 用户id
    val first_icon: String? = null         // 话多板块frame背景图
    var game_partner_config: GamePartnerConfig? = null
    val gift_flush_time: Long = 0L              // 下次刷新礼物时间戳
    val has_open_vip_member: Boolean = false  // 是否开通VIP会员
    var highest_order: Int = 0
    var max_identity_group_sort: Int = 0
    var modules: ArrayList<OfficialRecommendModuleItem>? = null            //运营推荐模块列表，有序，在列表顺序和模块展示顺序一直
    val shop_skip_url: String? = null     // 跳转到商店的h5链接
    val vip_member_skip_url: String? = null // 跳转到成为VIP会员的h5链接
    /**
     * Compares the constructor properties in declaration order and returns false at the first
     * mismatch. Lists and nested beans are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check returns early, so an instance always equals itself without comparing
        // fields.
        if (this === other) return true
        // This also rejects null, and it smart-casts other so its fields can be read below.
        if (other !is CircleV3) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (server_name != other.server_name) return false
        if (avatar != other.avatar) return false
        if (background != other.background) return false
        if (member_num != other.member_num) return false
        // ArrayList equality is element by element and order-sensitive, so the same categories in
        // a different order count as unequal.
        if (categories != other.categories) return false
        if (activity_circle_id != other.activity_circle_id) return false
        if (activity_circle_name != other.activity_circle_name) return false
        if (activity_channel_name != other.activity_channel_name) return false
        if (ban_talking_expire_time != other.ban_talking_expire_time) return false
        if (bind_game != other.bind_game) return false
        if (game_name != other.game_name) return false
        if (nickname != other.nickname) return false
        if (top != other.top) return false
        if (top_shortcut != other.top_shortcut) return false
        if (server_id != other.server_id) return false
        if (channels != other.channels) return false
        if (all_channels != other.all_channels) return false
        if (operation_promotion != other.operation_promotion) return false
        if (floating_window != other.floating_window) return false
        if (server_function != other.server_function) return false
        if (is_follow != other.is_follow) return false
        if (meeting_gift_card != other.meeting_gift_card) return false
        if (sign_in_gift_card != other.sign_in_gift_card) return false
        if (video_gift_card != other.video_gift_card) return false
        if (banner_icons != other.banner_icons) return false
        if (receive_button != other.receive_button) return false
        if (received_button != other.received_button) return false
        if (download_button != other.download_button) return false
        if (android_package_link != other.android_package_link) return false
        if (android_package_name != other.android_package_name) return false
        if (has_bind_game != other.has_bind_game) return false
        if (feed_count != other.feed_count) return false
        if (is_reservation != other.is_reservation) return false
        if (reservation_url != other.reservation_url) return false

        return true
    }

    /**
     * Folds each constructor property into a running total by multiplying by 31 and adding the
     * next hash, matching the field order used in equals. For example, with id "a" (hash 97) and
     * name "b" (hash 98), the second step gives 31 * 97 + 98 = 3105. Int overflow wraps silently,
     * which is harmless for hashing.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + server_name.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + member_num.hashCode()
        result = 31 * result + categories.hashCode()
        // A null nullable property contributes 0, so absent values still shift the total through
        // the multiplier.
        result = 31 * result + (activity_circle_id?.hashCode() ?: 0)
        result = 31 * result + (activity_circle_name?.hashCode() ?: 0)
        result = 31 * result + activity_channel_name.hashCode()
        result = 31 * result + ban_talking_expire_time.hashCode()
        result = 31 * result + (bind_game?.hashCode() ?: 0)
        result = 31 * result + (game_name?.hashCode() ?: 0)
        result = 31 * result + nickname.hashCode()
        result = 31 * result + (top?.hashCode() ?: 0)
        result = 31 * result + (top_shortcut?.hashCode() ?: 0)
        result = 31 * result + (server_id?.hashCode() ?: 0)
        result = 31 * result + (channels?.hashCode() ?: 0)
        result = 31 * result + (all_channels?.hashCode() ?: 0)
        result = 31 * result + (operation_promotion?.hashCode() ?: 0)
        result = 31 * result + (floating_window?.hashCode() ?: 0)
        result = 31 * result + (server_function?.hashCode() ?: 0)
        // The Boolean adds 1 or 0 directly rather than using Boolean.hashCode.
        result = 31 * result + (if (is_follow) 1 else 0)
        result = 31 * result + (meeting_gift_card?.hashCode() ?: 0)
        result = 31 * result + (sign_in_gift_card?.hashCode() ?: 0)
        result = 31 * result + (video_gift_card?.hashCode() ?: 0)
        result = 31 * result + (banner_icons?.hashCode() ?: 0)
        result = 31 * result + (receive_button?.hashCode() ?: 0)
        result = 31 * result + (received_button?.hashCode() ?: 0)
        result = 31 * result + (download_button?.hashCode() ?: 0)
        result = 31 * result + (android_package_link?.hashCode() ?: 0)
        result = 31 * result + (android_package_name?.hashCode() ?: 0)
        result = 31 * result + (has_bind_game?.hashCode() ?: 0)
        result = 31 * result + (feed_count?.hashCode() ?: 0)
        result = 31 * result + (is_reservation?.hashCode() ?: 0)
        result = 31 * result + (reservation_url?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints only the constructor properties, in the same order as equals. Nested beans and lists
     * appear through their own toString, and body values such as gold_coin_balance or privilege
     * never show up.
     */
    override fun toString(): String {
        return "CircleV3(id=$id, name=$name, server_name=$server_name, avatar=$avatar, background=$background, member_num=$member_num, categories=$categories, activity_circle_id=$activity_circle_id, activity_circle_name=$activity_circle_name, activity_channel_name=$activity_channel_name, ban_talking_expire_time=$ban_talking_expire_time, bind_game=$bind_game, game_name=$game_name, nickname=$nickname, top=$top, top_shortcut=$top_shortcut, server_id=$server_id, channels=$channels, all_channels=$all_channels, operation_promotion=$operation_promotion, floating_window=$floating_window, server_function=$server_function, is_follow=$is_follow, meeting_gift_card=$meeting_gift_card, sign_in_gift_card=$sign_in_gift_card, video_gift_card=$video_gift_card, banner_icons=$banner_icons, receive_button=$receive_button, received_button=$received_button, download_button=$download_button, android_package_link=$android_package_link, android_package_name=$android_package_name, has_bind_game=$has_bind_game, feed_count=$feed_count, is_reservation=$is_reservation, reservation_url=$reservation_url)"
    }
}
