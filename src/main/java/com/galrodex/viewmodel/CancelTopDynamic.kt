/*
 * Takes an activity off the top for the given server id through the API service's
 * unpinActivityFromTop call.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun cancelTopDynamic(serverId: String, activityId: String) : BaseResponse<Void> {
    return getApiService().unpinActivityFromTop(serverId, activityId)
}
