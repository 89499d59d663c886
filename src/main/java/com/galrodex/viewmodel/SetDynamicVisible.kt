/*
 * Changes one activity's visibility by sending its id and the integer visible value to the API
 * service.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

/**
 * 设置动态可见性
 */
suspend fun setDynamicVisible(activityId: String, visible: Int): BaseResponse<Void> {
    return getApiService().setActivityVisible(activityId = activityId, visible = visible)
}
