/*
 * Requests official flag info for the change tag and returns the wrapped response as is; a null
 * tag is passed on unchanged.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.AppOfficialFlagBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.getAppOfficialFlagInfo(changeTag:String?): BaseResponse<AppOfficialFlagBean> {
    // The receiver is not used; the call goes through the instance from getApiService().
    val apiService = getApiService()
    return apiService.getOfficialFlagInfo(changeTag)
}
