/*
 * Sends a friend request by passing the user id and way to followUser.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

/**
 * 好友申请
 */
suspend fun friendApply(userId: String, way: Int): BaseResponse<Void> {
    return getApiService().followUser(userId, way)
}
