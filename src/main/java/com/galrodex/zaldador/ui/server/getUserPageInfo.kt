/*
 * Fetches page data for the given user and returns the wrapped response unchanged.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.UserPageBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.getUserPageInfo(userId:String): BaseResponse<UserPageBean> {
    // Receiver unused; getApiService() supplies the instance.
    val apiService = getApiService()
    return apiService.getUserPage(userId)
}
