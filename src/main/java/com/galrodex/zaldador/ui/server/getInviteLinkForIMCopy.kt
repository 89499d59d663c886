/*
 * Calls the same getServerInviteLink endpoint with the same cid as getInviteLinkRequest, so both
 * functions send an identical request.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getInviteLinkForIMCopyRequest(cid: String): BaseResponse<InviteLinkBean> {
    return getApiService().getServerInviteLink(cid)
}
