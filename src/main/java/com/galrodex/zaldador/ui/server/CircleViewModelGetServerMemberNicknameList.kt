/*
 * Passes a server id and an optional array of user ids straight to the API service's nickname call
 * and returns its response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ServerMemberNicknameListBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getServerMemberNicknameListRequest(serverId: String, userIds: Array<String>?): BaseResponse<ServerMemberNicknameListBean> {
    return getApiService().getServerMemberNicknames(serverId, userIds)
}
