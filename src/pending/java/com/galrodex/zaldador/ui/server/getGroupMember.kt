package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ChannelMemberListBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * A null cursor is forwarded as is; the four Int parameters must keep getChannelMembers' order.
 */
internal suspend fun CircleViewModel.getGroupMember(
    gid: String,
    cursor: String?,
    limit: Int,
    type: Int,
    biz: Int,
    channel_type: Int
): BaseResponse<ChannelMemberListBean> {
    return getApiService().getChannelMembers(gid, cursor, limit, type, biz, channel_type)
}
