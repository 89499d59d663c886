/*
 * Fetches one page of props filtered by type, server and prop id, returning the wrapped response
 * unchanged.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.PropBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getServerProps(
    propType: Int,
    serverId: String,
    page: Int,
    pageSize: Int,
    propId: String
): BaseResponse<PropBean> {
    val apiService = getApiService()
    // Paging values are forwarded unchecked.
    return apiService.getServerProps(propType, serverId, page, pageSize, propId)
}
