/*
 * Removes a user from the blacklist by passing the user id to the removal endpoint, and returns a
 * response with no data.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.deleteBlackList(userId: String): BaseResponse<Void> {
    return getApiService().removeBlacklistUser(userId)
}
