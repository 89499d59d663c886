package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ChannelMemberListBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * 群成员搜索接口
 */
suspend fun getSearchChannelMemberListRequest(
    id: String,
    keyword: String,
    cursor: String,
    type: Int,
    biz: Int,
    limit: Int
): BaseResponse<ChannelMemberListBean> =
    getApiService().getSelectGroupMembers(id, keyword, cursor,type, biz, limit)
