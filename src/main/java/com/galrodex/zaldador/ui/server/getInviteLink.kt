/*
 * Requests the server invite link for a cid through getServerInviteLink; nothing is caught here,
 * so call failures reach the caller.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getInviteLinkRequest(cid: String): BaseResponse<InviteLinkBean> {
    return getApiService().getServerInviteLink(cid)
}
