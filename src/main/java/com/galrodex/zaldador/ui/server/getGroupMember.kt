/*
 * Fetches one page of channel members by forwarding all six arguments positionally to
 * getServerChannelMembers and returning its response untouched.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ChannelMemberListBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * The four Int parameters must keep getServerChannelMembers' order.
 */
internal suspend fun CircleViewModel.getGroupMemberRequest(
    gid: String,
    cursor: String,
    limit: Int,
    type: Int,
    biz: Int,
    channel_type: Int
): BaseResponse<ChannelMemberListBean> {
    // The cursor and limit go through as given; nothing is stored here, so moving to the next page
    // is left to the caller.
    return getApiService().getServerChannelMembers(gid, cursor, limit, type, biz, channel_type)
}
