/*
 * Suspends while asking apiService.updateFollowChannel to follow a channel.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.apiService
import com.galrodex.mvvm.network.BaseResponse

// 关注频道
suspend fun addFollowChannelRequest(channelId: String, imGroupId: String): BaseResponse<Void> {
    // The flag is fixed at 1, and cancleFollowChannelRequest sends 0 to this same call.
    return apiService.updateFollowChannel(
        channelId = channelId,
        imGroupId = imGroupId,
        isFollow = 1
    )
}
