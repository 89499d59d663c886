package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

/**
 * The payload type is Void, so callers get no data beyond the response wrapper.
 */
suspend fun ApiService.notificationClick(
    notificationId: String
): BaseResponse<Void> {
    return getApiService().clickOfficialNotification(
        notificationId
    )
}
