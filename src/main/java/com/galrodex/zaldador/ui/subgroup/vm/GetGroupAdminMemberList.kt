package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ChannelAdminsBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * 获取群管理员成员列表
 */
suspend fun getGroupAdminMemberListRequest(
    id: String,
    cursor: String,
    biz: Int,
    limit: Int
): BaseResponse<ChannelAdminsBean> =
    getApiService().getGroupAdmins(id, cursor, biz, limit)
