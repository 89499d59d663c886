package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.SubGroupBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * 创建子群
 */
suspend fun createSubGroupRequest(
    biz: Int,
    uids: Array<String>? ,
    circle_id: String?
): BaseResponse<SubGroupBean> =
    getApiService().createSubGroup(biz, uids,circle_id)
