package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

/**
 * 添加群管理员
 */
suspend fun addGroupAdminsRequest(id: String, biz: Int, uids: Array<String>?): BaseResponse<Void> =
    getApiService().addGroupAdmins(id, biz, uids)
