/*
 * Sends a ban request for one user through banTalkingMember, passing sID, uid and ban_time in that
 * order; the request goes through getApiService(), not the ApiService receiver.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.goUserBanTalking(
    sID: String,
    uid: String,
    ban_time: String
): BaseResponse<Void> {
    return getApiService().banTalkingMember(
        sID,
        uid,
        ban_time
    )
}
