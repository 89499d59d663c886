/*
 * Sends one channel message operation by forwarding every argument by name to
 * apiService.updateChannelMsgOpt and returning its empty-body response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.apiService
import com.galrodex.mvvm.network.BaseResponse

// 频道消息操作
suspend fun channelMsgOptRequest(
    msgId: String,
    msgType: Int,
    msgOpt: Int,
    serverId: String,
    channelId: String,
    recallType: Int,
    groupId: String,
    msgSeq: Long,
    msgExtra: String,
    customMsgType: Int
): BaseResponse<Void> {
    // Nothing is checked or defaulted here, so callers must fill all ten fields, msgSeq and
    // msgExtra included.
    return apiService.updateChannelMsgOpt(
        msgId = msgId,
        msgType = msgType,
        msgOpt = msgOpt,
        serverId = serverId,
        channelId = channelId,
        recallType = recallType,
        groupId = groupId,
        msgSeq = msgSeq,
        msgExtra = msgExtra,
        customMsgType = customMsgType
    )
}
