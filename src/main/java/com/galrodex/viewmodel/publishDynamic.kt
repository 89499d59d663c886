package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.Location
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun publishDynamic(
    serverId: String,
    channelId: String,
    title: String,
    content: String,
    pictures: Array<String>?,
    video: String?,
    videoThumbnail: String?,
    extendType: Int,
    extendId: String?,
    contentLink: String?,
    topicIds: String?,
    atUserIds: Array<String>?,
    publishChannelType: Int?,
    activityDisplay: Int?,
    location: Location?,
    isFunCheckIn: Boolean?
): BaseResponse<MineActivity> {
    // publishChannelType fills PublishBean.publishType. gcsShareKey is never set here, so
    // PublishBean's default applies; publishClearanceShareDynamic is the path that sends one. A null
    // video, thumbnail or extend id is sent empty; null pictures, atUserIds and the like pass
    // through unchanged.
    return getApiService().publishActivity(
        PublishBean(
            serverId = serverId,
            channelId = channelId,
            title = title,
            content = content,
            pictures = pictures,
            video = video ?: "",
            videoThumbnail = videoThumbnail ?: "",
            extendType = extendType,
            extendId = extendId ?: "",
            contentLink = contentLink,
            topicIds = topicIds,
            atUserIds = atUserIds,
            publishType = publishChannelType,
            activityDisplay = activityDisplay,
            location = location,
            is_fun_check_in = isFunCheckIn
        )
    )
}
