/*
 * Forwards an activity id and an optional action type to the API service's activity action call,
 * passing a null type through.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

/**
 * 上报动态操作
 */
suspend fun reportActivityAction(activityId: String, actionType: Int?): BaseResponse<Void> {
    return getApiService().getActivityAction(activityId, actionType = actionType)
}
