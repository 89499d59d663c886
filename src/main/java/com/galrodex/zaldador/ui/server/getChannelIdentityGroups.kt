/*
 * Suspends while fetching the identity groups for one channel id and hands back the service's
 * wrapped response exactly as received.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ServerIdentityGroup
import com.galrodex.mvvm.network.BaseResponse

internal suspend fun CircleViewModel.getChannelIdentityGroupsRequest(channel_id: String): BaseResponse<ServerIdentityGroup> {
    return getApiService().getChannelIdentityGroups(channel_id)
}
