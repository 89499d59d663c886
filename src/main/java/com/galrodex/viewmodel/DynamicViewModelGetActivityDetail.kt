/*
 * Fetches an activity's details as ActivityV1, passing the id and isSearch flag to the API service
 * unchanged.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ActivityV1
import com.galrodex.mvvm.network.BaseResponse

/**
 * 获取动态详情
 */
suspend fun getActivityDetail(
    id: String,
    isSearch: Boolean
): BaseResponse<ActivityV1> {
    return getApiService().getActivityDetail(id, isSearch)
}
