/*
 * Fetches the IM user signature and returns the server's wrapped response as is.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.IMResultBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.getIMUsersig(): BaseResponse<IMResultBean> {
    // Receiver unused; getApiService() supplies the instance.
    val apiService = getApiService()
    return apiService.getImUserSig()
}
