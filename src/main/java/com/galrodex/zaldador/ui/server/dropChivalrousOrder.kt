/*
 * Sends a drop-chivalrous-order request for a circle as a suspend extension on CircleViewModel,
 * returning the service response without inspecting it or catching errors.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DropChivalrousBean
import com.galrodex.mvvm.network.BaseResponse

internal suspend fun CircleViewModel.dropChivalrousOrderRequest(
    circleId: String?,
    command: String?,
    channelId: String?
): BaseResponse<DropChivalrousBean> {
    // The 3 is fixed here, so callers cannot choose it.
    return getApiService().dropChivalrousOrder(circleId, 3, command, channelId)
}
