/*
 * Forwards the gift, server, role, zone and world identifiers, in declaration order, to the API
 * service's sendServerGift call and returns its response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun receiveMeetingGiftRequest(
    giftId: String,
    serverId: String,
    roleId: String,
    zone: String,
    worldId: Int
): BaseResponse<Void> {
    return getApiService().sendServerGift(giftId, serverId,roleId,zone,worldId)
}
