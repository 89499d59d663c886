/*
 * Carries the payload for publishing a post, mapped by Gson to the snake_case keys given in each
 * SerializedName while Kotlin code uses camelCase names. It is Serializable, so it can also travel
 * as one whole object. Most fields are nullable, but video, videoThumbnail, extendType and
 * extendId are non-null and have no defaults, so every caller must supply them.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defaults let callers omit serverId, activityId and gcsShareKey (empty strings), publishType and
 * activityDisplay (0), location (null) and is_fun_check_in (false). Since pictures and atUserIds
 * are arrays, the generated equals and hashCode compare them by reference, not by content.
 */
data class PublishBean(
    /**
     * 社区id
     */
    @SerializedName("server_id")
    val serverId: String?="",

    @SerializedName("activity_id")
    val activityId: String?="",

    /**
     * 频道id
     */
    @SerializedName("channel_id")
    val channelId: String?,

    /**
     * 标题
     */
    @SerializedName("title")
    val title: String?,

    /**
     * 内容
     */
    @SerializedName("content")
    val content: String?,

    /**
     * 图片
     */
    @SerializedName("pictures")
    val pictures: Array<String>?,

    /**
     * 视频地址
     */
    @SerializedName("video")
    val video: String,
    /**
     * 视频封面
     */
    @SerializedName("video_thumbnail")
    val videoThumbnail: String,

    /**
     * 推广类型 0－无 1－已作者产品 2－社区活动
     */
    @SerializedName("extend_type")
    val extendType: Int,

    /**
     * 推广类型为1是-productId,为2是-activityId
     */
    @SerializedName("extend_id")
    val extendId: String,

    /**
     * 超链接地址
     */
    @SerializedName("content_link")
    val contentLink: String?,

    /**
     * 话题id组合，用；分隔
     */
    @SerializedName("topic_ids")
    val topicIds: String?,

    /**
     * 艾特人
     */
    @SerializedName("at_user_ids")
    val atUserIds: Array<String>?,
    /**
     * 发布到社群（默认为空或0）。1=社群/公告，2=活动premint
     */
    @SerializedName("publish_type")
    val publishType: Int?=0,

    /**
     * 是否同步发布到活动（发布到活动时，spaceId为社区id，channelId为预售id，默认为空或0）。
     */
    @SerializedName("activity_display")
    val activityDisplay: Int?=0,

    /**
     * 转发时的标识（可为空）
     */
    @SerializedName("gcs_share_key")
    val gcsShareKey: String?="",

    /**
     * 地理位置（可为空）
     */
    @SerializedName("location")
    val location: Location?=null,

    /**
     * 是否发送到facebook（可为空）
     */
    @SerializedName("is_fun_check_in")
    val is_fun_check_in:Boolean?=false

    ) : Serializable {
}
