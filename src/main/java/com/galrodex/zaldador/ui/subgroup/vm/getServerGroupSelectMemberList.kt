/*
 * Suspends while the API service fetches one page of group members, paged by cursor and limit and
 * filtered by type and biz.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ChannelMemberListBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getServerGroupSelectMemberListRequest(
    id: String,
    cursor: String,
    type: Int,
    biz: Int,
    limit: Int
): BaseResponse<ChannelMemberListBean> {
    // An empty string fills the second argument, between id and cursor.
    return getApiService().getSelectGroupMembers(
        id, "", cursor, type, biz, limit
    )
}
