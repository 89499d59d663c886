/*
 * Turns off push for an activity by passing false to the API service's updateActivityPush call.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun cancelPushDynamic(activityId: String): BaseResponse<Void> {
    return getApiService().updateActivityPush(activityId, false)
}
