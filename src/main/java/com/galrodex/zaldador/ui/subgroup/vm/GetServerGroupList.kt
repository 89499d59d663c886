package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ServerGroupListBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * 分页获取服务器下的群列表
 */
suspend fun getServerGroupListRequest(
    cursor: String,
    limit: Int
): BaseResponse<ServerGroupListBean> =
    getApiService().getServerGroups(cursor, limit)
