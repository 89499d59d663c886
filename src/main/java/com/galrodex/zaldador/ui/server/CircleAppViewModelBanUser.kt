/*
 * Passes the user id and the ban time string unchanged to the ban endpoint and returns a response
 * with no data.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.banUser(userId: String, banTime: String): BaseResponse<Void> {
    return getApiService().banUser(userId, banTime)
}
