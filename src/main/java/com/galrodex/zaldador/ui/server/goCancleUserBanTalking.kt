/*
 * Calls unbanTalkingMember for uid in serverId and returns its response, whose body type is Void.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.goCancleUserBanTalking(serverId: String, uid: String): BaseResponse<Void> {
    // The receiver is unused here.
    val apiService = getApiService()
    return apiService.unbanTalkingMember(serverId,uid)
}
