/*
 * Pins an activity to the top, sending both the activity id and serverId to the API service.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

/**
 * 置顶动态
 */
suspend fun topDynamic(activityId: String, serverId: String): BaseResponse<Void> {
    return getApiService().pinActivityToTop(activityId = activityId, serverId = serverId)
}
