/*
 * Loads a channel catalog as ActivityDisplay for the given server, channel and parent ids.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ActivityDisplay
import com.galrodex.mvvm.network.BaseResponse

/**
 * 获取频道目录
 */
suspend fun getChannelCatalog(
    serverId: String,
    channelId: String,
    parentId: String
): BaseResponse<ActivityDisplay> {

    // The three ids are passed on in declaration order without any checks.
    return getApiService().getChannelCatalog(serverId, channelId, parentId)
}
