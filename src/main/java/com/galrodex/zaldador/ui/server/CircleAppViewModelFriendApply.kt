/*
 * Sends a friend request through the follow endpoint, passing the user id and the integer way
 * value unchanged.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.friendApply(userId: String, way: Int): BaseResponse<Void> {
    return getApiService().followUser(userId, way)
}
