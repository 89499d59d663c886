/*
 * Marks one activity as pushed by calling the API service's push update with isPush fixed to true.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

/**
 * 推送动态
 */
suspend fun pushDynamic(activityId: String): BaseResponse<Void> {
    return getApiService().updateActivityPush(activityId = activityId, isPush = true)
}
