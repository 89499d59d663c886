/*
 * Reports an acknowledgement for a server and returns the response carrying an AtAllTimesBean.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.apiService
import com.galrodex.zaldador.ui.server.leftPanel.bean.AtAllTimesBean
import com.galrodex.mvvm.network.BaseResponse

// 被@消息 ack上报
suspend fun atAllSuccessRequest(serverId: String): BaseResponse<AtAllTimesBean> {
    // serverId is the only input and is forwarded as is.
    return apiService.ackAtSuccess(serverId = serverId)
}
