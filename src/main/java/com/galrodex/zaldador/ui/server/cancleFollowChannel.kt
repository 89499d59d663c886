/*
 * Unfollows a channel through the same updateFollowChannel call used for following.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.apiService
import com.galrodex.mvvm.network.BaseResponse

// 取消关注频道
suspend fun cancleFollowChannelRequest(channelId: String, imGroupId: String): BaseResponse<Void> {
    // The flag is fixed at 0, the counterpart of the 1 in addFollowChannelRequest.
    return apiService.updateFollowChannel(
        channelId = channelId,
        imGroupId = imGroupId,
        isFollow = 0
    )
}
