package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun publishClearanceShareDynamic(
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
    publishType: Int?,
    activityDisplay: Int?,
    gcsShareKey: String
): BaseResponse<MineActivity> {
    // This builds the same PublishBean as publishDynamic, but gcsShareKey is required here.
    // location and isFunCheckIn are left to PublishBean's defaults. A null video, thumbnail or
    // extend id is sent empty; other nullable arguments are passed through as null.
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
            publishType = publishType,
            activityDisplay = activityDisplay,
            gcsShareKey = gcsShareKey
        )
    )
}
