/*
 * Flags one activity as essence through the API service, with isEssence always sent as true.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

/**
 * 设置精华动态
 */
suspend fun quintessenceDynamic(activityId: String): BaseResponse<Void> {
    return getApiService().updateActivityEssence(activityId = activityId, isEssence = true)
}
