/*
 * Suspending wrapper that marks an activity as recommended through the API service.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

/**
 * 设置动态为推荐
 */
suspend fun essenceRecommend(activity_id: String): BaseResponse<Void> {
    // The flag is fixed to true, so this wrapper cannot pass false.
    return getApiService().setActivityRecommend(activity_id, true)
}
