/*
 * Calls markVipLevelRead with no arguments and returns its BaseResponse, which has no payload.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.readVipMemberLevel(
): BaseResponse<Void> {
    return getApiService().markVipLevelRead()
}
