/*
 * Fetches one page of the discovery home feed for a tab, passing the tab, cursor and limit
 * straight to the API service.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.SquareMineActivityListBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getDiscoveryPageHome(
    tab: String,
    cursor: String,
    limit: Int
): BaseResponse<SquareMineActivityListBean> {
    return getApiService().getDiscoveryHome(tab, cursor, limit)
}
