/*
 * Clears an activity's recommend flag by passing false to the API service's setActivityRecommend
 * call, so callers must run it from a coroutine.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun cancelEssenceRecommend(activityId: String): BaseResponse<Void> {
    return getApiService().setActivityRecommend(activityId, false)
}
