/*
 * Passes the server id to getHomeH5ActivityList in a suspend call and returns the H5ActivityList
 * response as it comes back.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.H5ActivityList
import com.galrodex.mvvm.network.BaseResponse

suspend fun getHomeH5ActivityListsRequest(serverId: String): BaseResponse<H5ActivityList> {
    return getApiService().getHomeH5ActivityList(serverId)
}
