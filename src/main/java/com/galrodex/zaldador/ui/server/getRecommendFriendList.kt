/*
 * Returns the DiscoverPageBean from findDiscoverPage for a server id; only the server id is sent,
 * with no paging argument.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DiscoverPageBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getRecommendFriendListRequest(serverId: String): BaseResponse<DiscoverPageBean> {
    return getApiService().findDiscoverPage(serverId)
}
