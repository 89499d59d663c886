package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.Location
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * 重新编辑动态
 */
suspend fun reeditDynamic(activityId: String, channelId: String?, title: String, content: String,
                          pictures: Array<String>?, video: String?, videoThumbnail: String?,
                          extendType: Int, extendId: String?, contentLink: String?,
                          topicIds: String?, atUserIds: Array<String>?, location: Location?):
        BaseResponse<MineActivity> {
    // activityId rides on the publish bean with the other fields; a null video, thumbnail or
    // extend id is sent empty, other nulls stay null.
    val publish = PublishBean(content = content, title = title, channelId = channelId,
        pictures = pictures, video = video ?: "", videoThumbnail = videoThumbnail ?: "",
        extendType = extendType, extendId = extendId ?: "", contentLink = contentLink, topicIds = topicIds,
        atUserIds = atUserIds, location = location, activityId = activityId)
    // No error handling here, so a failed request reaches the caller unchanged.
    return getApiService().editActivity(publish)
}
