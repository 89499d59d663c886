/*
 * Fetches IM configs for the given type keys and returns the wrapped response unchanged.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ImConfigsBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getImConfigs(types: Array<String>): BaseResponse<ImConfigsBean> {
    val apiService = getApiService()
    // The types array is forwarded exactly as given.
    return apiService.getImConfigs(types)
}
