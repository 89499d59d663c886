/*
 * Fetches the favorite activity circles list with no parameters and returns the API response
 * unchanged.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.CollectCircleFilter
import com.galrodex.mvvm.network.BaseResponse

// 获取收藏动态频道列表
suspend fun getFavoritesActivityCircles(): BaseResponse<CollectCircleFilter> {
    return getApiService().getFavoriteActivityCircles()
}
