/*
 * Holds what one video post upload needs: server and activity ids, media list, title and text,
 * channel, link, topics, mentioned user ids, location and display types. Two body properties hold
 * the formatted file name and a temporary thumbnail path.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UploadVideoDynamicBean(
    val serverId: String? = "",
    val activity_id: String? = "",//活动id（可以为空）
    val mUploadImgBeanList: ArrayList<UploadImgBean>?,
    val titleStr: String?,
    val contentStr: String?,
    val channelId: String?,
    val contentLink: String? = "",
    val topicIds: String? = "",//话题id
    val atUserIds: Array<String>?,//@ 的用户id列表
    var location: Location? = null,
    var publishChannelType: Int? = PublishCircleChannelType.DEFAULT.getValue(),//默认发布到channelId对应的频道
    var activityDisplay: Int? = CircleChannelDisplayType.DEFAULT.getValue(),
) : Serializable {
    //video格式化后的文件
    var formatImageName:String? = ""
    //完整路径 缩略图 临时
    var tempFormatImageName:String?=""
    /**
     * atUserIds is an Array, so contentToString prints its ids rather than the array identity;
     * both body properties are left out here, as from equals and copy.
     */
    override fun toString(): String {
        return "UploadVideoDynamicBean(serverId=$serverId, activity_id=$activity_id, mUploadImgBeanList=$mUploadImgBeanList, titleStr=$titleStr, contentStr=$contentStr, channelId=$channelId, contentLink=$contentLink, topicIds=$topicIds, atUserIds=${atUserIds.contentToString()}, location=$location, publishChannelType=$publishChannelType, activityDisplay=$activityDisplay)"
    }
}
