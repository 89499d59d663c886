/*
 * Deletes a friend by sending the user id to the unfollow endpoint, and returns a response with no
 * data.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.deleteFriend(userId: String): BaseResponse<Void> {
    return getApiService().unfollowUser(userId)
}
