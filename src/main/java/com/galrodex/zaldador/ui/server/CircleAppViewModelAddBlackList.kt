/*
 * Suspending call, usable only from a coroutine, that passes a user id to the add-to-blacklist
 * endpoint and returns a response with no data.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.addBlackList(userId: String): BaseResponse<Void> {
    return getApiService().addBlacklistUser(userId)
}
