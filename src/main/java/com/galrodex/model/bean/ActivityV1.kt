/*
 * Holds one activity post as a Java-serializable record, with media, text, counters, flags, author
 * and server data in the constructor and extras such as location, lottery and short-video episode
 * data set later.
 */
package com.galrodex.model.bean

import java.io.Serializable

/**
 * equals, hashCode and copy use only these constructor parameters, so changing a var one such as
 * like_count after storing the object in a hash-based set or map changes its hash and breaks
 * lookups.
 */
data class ActivityV1(
    val media_type: Int,
    val video: String,
    val video_thumbnail: String,
    val id: String,
    val content: String?,
    val content_link: String?,
    val pictures: ArrayList<String>?,
    val thumbnail_pictures: ArrayList<String>?,
    var like_count: Long,
    var comment_count: Long?,
    val browse_count: Long?,
    var is_like: Boolean,
    val is_comment: Boolean,
    var is_top: Boolean,
    var is_essence: Boolean,
    var is_push: Boolean,
    var is_recommend: Boolean,
    val created_at: Long,
    val edited_at: Long?,
    val badge_icon: String?,
    val server_avatar: String?,
    val user_info: UserInfoV1?,
    val activity_id: String?,
    val server_id: String?,
    val server_name: String?,
    val title: String?,
    val user_server_name: String?,
    var visible: Int?,
    var ban_talking_expire_time: Long,
    var circle_channel: CircleChannel? = null,
    var long_essay_url: String?,
    var new_long_essay_url: String?,
    var is_favorite: Boolean?,
    var favorites_count: Long?,
    var topic_ids: String?,
    var publish_type: Int?,
    var is_ask: Boolean?,
    var ask_count: Long?,
    var vote_module: VoteModule?,
    var topics: ArrayList<ServerTopicBean>?,
    var is_follow: Boolean? = false,
    var activity_count: Long?,
    var member_num: Long?,
    var comment_permission: Int? = 0,
    var follow_relation: Int? = 0
):Serializable{
    /**
     * Properties declared in the body are outside equals and copy, so copy() gives these fields
     * their initial values.
     */
    var fall_prop:FameFaullPropBean? = null
    var location: Location? = null
    var lottery_info: LotteryInfo? = null
    var self_is_platform_admin:Boolean? = null
    var self_privilege: String? = null
    var like_users: ArrayList<LikeUser> = arrayListOf()
    var tag_id: ArrayList<Int> = arrayListOf()
    var activity_background: String? = ""
    var video_low: String? = ""
    /**
     * Typed as Number, so it accepts any numeric box such as Int or Long.
     */
    var favorites_time: Number? = 0
    /**
     * The getter turns a stored null into 0, so reads never see null.
     */
    var current_status: Int? = 0
        get() = field ?: 0
    var formatImageName: String? = ""
    var short_video_id: String? = ""
    var sv_episode_id: String? = ""
    var sv_current_episode: Int? = 0
    var sv_total_episode: Int? = 0
    var sv_episode_duration: String? = ""
    var sv_episode_cover_image: String? = ""
    var sv_is_finish: Boolean? = false
    var sv_is_viewed: Boolean? = false
    var should_prompt_answer_selection: Boolean? = false
    var can_modify_channel: Boolean? = false
}
