/*
 * Clears an activity's essence flag by passing false to the API service's updateActivityEssence
 * call.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun cancelQuintessenceDynamic(activityId: String) : BaseResponse<Void> {
    return getApiService().updateActivityEssence(activityId, false)
}
