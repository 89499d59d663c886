/*
 * Requests a visitor token from the API and returns the wrapped response without inspecting it.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.AppTokenBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.getGenerateVisitorToken(): BaseResponse<AppTokenBean> {
    // The receiver is unused; getApiService() supplies the instance.
    val apiService = getApiService()
    return apiService.generateVisitorToken()
}
