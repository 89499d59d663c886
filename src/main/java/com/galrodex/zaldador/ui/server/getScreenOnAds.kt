/*
 * Fetches the list of screen-on ads and returns the wrapped response without checking it.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ScreenOnAdListBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getScreenOnAds(): BaseResponse<ScreenOnAdListBean> {
    val apiService = getApiService()
    return apiService.getScreenOnAds()
}
