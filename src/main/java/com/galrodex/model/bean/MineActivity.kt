/*
 * Holds one post record as a data class that a multi-type list adapter can show and that can
 * travel through a Parcel or Java serialization. Constructor properties carry the post's server
 * data and interaction counts. Body properties hold list extras, temporary publish values and
 * playback state. itemType turns activity_display into a CircleChannelDisplayType value, which
 * lets the adapter pick a layout.
 */
package com.galrodex.model.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary constructor properties, so after unparcelling, every property
 * declared in the class body is back at its default value. Java serialization still keeps those
 * body fields.
 */
@Parcelize
data class MineActivity(
    var id: String?, // 动态id
    val server_id: String?,
    val server_name: String?,
    val server_avatar: String?,
    var user: UserInfoV1?,
    var title: String?, // 标题
    var content: String?, // 内容
    val content_link: String?,
    val pictures: ArrayList<String>?,
    val thumbnail_pictures: ArrayList<String>?,
    var like_count: Long?,
    var comment_count: Long?,
    var favorites_count: Long?,
    var browse_count: Long?,
    var is_like: Boolean?,
    val is_comment: Boolean?,
    var is_favorite: Boolean?,
    var is_top: Boolean?,
    val created_at: Long?,
    val media_type: Int?,
    val video: String?,
    val video_thumbnail: String?,
    var visible: Int?,
    var is_essence: Boolean?, // 是否是精华 true/false
    var badge_icon: String?, //  徽章
    var favorites_time: Number?,
    var channel_id: String?,
    var topic_ids: String?,
    var publish_type: Int?,
    var activity_display: Int?, // 动态排列方式
    var is_ask: Boolean?,
    var ask_count: Long?,
    var is_recommend: Boolean?,
    var updated_at: Long?,
    var updated_text: String?,
    var user_vote_count: String?,
    var vote_module: VoteModule?, // 投票模块

    var long_essay_url: String?,
    var new_long_essay_url: String?,
    var topics: ArrayList<ServerTopicBean>?, // 频道帖子话题
    var is_follow: Boolean?, // 关注状态
    var activity_count: Long?, // 频道总帖数
    var member_num: Long?, // 成员数量

    var comment_permission: Int? = 0, // 评论权限
    var is_push: Boolean? = false //置顶推送
) : MultiItemEntity, Serializable, Parcelable {
    // Compares activity_display in turn against six display types and returns the first one that
    // matches, otherwise DEFAULT.value. A null activity_display always falls to DEFAULT. For
    // example, if activity_display equals DISPLAY_TYPE_HOT_TOPIC.value, the first four checks fail
    // and the fifth returns that same value. A number that matches none of the six also gives
    // DEFAULT.value.
    override val itemType: Int
        get() {
            return if (activity_display != null && activity_display == CircleChannelDisplayType.DISPLAY_TYPE_STRATEGY_NOTICE.value) {
                CircleChannelDisplayType.DISPLAY_TYPE_STRATEGY_NOTICE.value
            } else {
                if (activity_display != null && activity_display == CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value) {
                    CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value
                } else {
                    if (activity_display != null && activity_display == CircleChannelDisplayType.DISPLAY_TYPE_LATEST_NEWS.value) {
                        CircleChannelDisplayType.DISPLAY_TYPE_LATEST_NEWS.value
                    } else {
                        if (activity_display != null && activity_display == CircleChannelDisplayType.DISPLAY_TYPE_RANKING_LIST.value) {
                            CircleChannelDisplayType.DISPLAY_TYPE_RANKING_LIST.value
                        } else {
                            if (activity_display != null && activity_display == CircleChannelDisplayType.DISPLAY_TYPE_HOT_TOPIC.value) {
                                CircleChannelDisplayType.DISPLAY_TYPE_HOT_TOPIC.value
                            } else {
                                if (activity_display != null && activity_display == CircleChannelDisplayType.DISPLAY_TYPE_SQUARE.value) {
                                    CircleChannelDisplayType.DISPLAY_TYPE_SQUARE.value
                                } else {
                                    CircleChannelDisplayType.DEFAULT.value
                                }
                            }
                        }
                    }
                }
            }
        }


    // Properties from here down are outside the primary constructor, so the data class equals,
    // hashCode, toString and copy ignore them, and copy resets them to these defaults.
    var tag_id: ArrayList<Int>? = arrayListOf()

    // Starts at 0 and is non-null, so it always holds a number even when no expiry has been set.
    var ban_talking_expire_time: Long = 0

    var self_privilege: String? = null
    var latestNews: ArrayList<LatestNewsItem>? = arrayListOf()
    var hotTopics: ArrayList<ServerTopicBean>? = arrayListOf()
    var collect_ranking: ArrayList<DynamicRankingBean>? = arrayListOf()
    var comment_ranking: ArrayList<DynamicRankingBean>? = arrayListOf()
    // Non-null with an empty default, so readers never need a null check.
    var activity_background: String = "" // 背景图片
    var video_low: String? = "" // 视频低分辨率URL
    var premium: String? = ""

    var relationship: String? = ""
    // The getter reads a stored null as 0, so readers see 0 whether the value was never set or was
    // set to null. The declared type stays Int?, so callers still have to unwrap it.
    var current_status: Int? = 0// 动态状态
        get() {
            return if (field == null) {
                0
            } else {
                field
            }
        }

    var last_comment: DynamicComment? = null // 扩展评论最后1条


    var formatImageName: String? = ""//添加动态封面图文件名
    var gcs_skip_url: String? = ""//添加动态封面图，临时变量，保存界面的远端链接
    var gcs_skip_url_publish: String? = ""//发布动态临时变量
    var lottery_status: Int? = 0

    var location: Location? = null
    var campaign: ActivityCampaign? = null
    var badge: ActivityBadge? = null
    // Non-null with a 0 default, and kept only on this object because Parcelize leaves body
    // properties out of the parcel.
    var currentPosition: Int = 0
    // Starts false on every new or unparcelled instance, since body properties are not written to
    // the parcel.
    var isInPlayingState: Boolean = false
    var self_is_platform_admin: Boolean? = null
}
