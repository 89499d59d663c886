/*
 * Loads the AtAllTimesBean for a server by forwarding the server id to getLeftAtAllTimes, with no
 * further processing of the response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.zaldador.ui.server.leftPanel.bean.AtAllTimesBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getLeftAtTimesRequest(serverId: String): BaseResponse<AtAllTimesBean> {
    return getApiService().getLeftAtAllTimes(serverId)
}
