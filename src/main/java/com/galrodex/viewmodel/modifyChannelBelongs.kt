/*
 * Sends an activity's old and new circle channel ids to the API service in one call.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun modifyChannelBelongs(
    activityId: String,
    oldCircleChannelId: String,
    newCircleChannelId: String
): BaseResponse<Void> {
    // The new id goes out as circleChannelId.
    return getApiService().modifyActivityCircleChannel(
        activityId = activityId,
        oldCircleChannelId = oldCircleChannelId,
        circleChannelId = newCircleChannelId
    )
}
