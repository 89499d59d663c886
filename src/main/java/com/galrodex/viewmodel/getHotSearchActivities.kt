/*
 * Fetches hot-search activity data for one circle id and returns the service's wrapped response
 * unchanged.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DynamicSearchHot
import com.galrodex.mvvm.network.BaseResponse

suspend fun getHotSearchActivities(circleId: String): BaseResponse<DynamicSearchHot> {
    return getApiService().getHotSearchActivities(circleId)
}
