/*
 * Fetches the MeetingGift for a server id through getServerGift and hands the wrapped response
 * straight back to the suspending caller.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.MeetingGift
import com.galrodex.mvvm.network.BaseResponse

suspend fun getMeetingGiftRequest(serverId: String): BaseResponse<MeetingGift> {
    return getApiService().getServerGift(serverId)
}
