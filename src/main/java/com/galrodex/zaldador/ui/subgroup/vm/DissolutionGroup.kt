package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

/**
 *  解散群聊
 */
suspend fun dissolutionGroupRequest(
    id: String,
    biz: Int
): BaseResponse<Void> =
    getApiService().deleteGroup(id, biz)
