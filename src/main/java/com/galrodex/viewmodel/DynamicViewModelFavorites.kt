/*
 * Suspending wrapper that favorites an activity by its id through the API service.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

/**
 * 收藏
 */
suspend fun favorites(activityId: String): BaseResponse<Void> {
    return getApiService().favoriteActivity(activityId)
}
