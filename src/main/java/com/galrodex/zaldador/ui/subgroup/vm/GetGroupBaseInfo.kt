package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.SubGroupBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * 获取群基础信息
 */
suspend fun getGroupBaseInfoRequest(id: String, biz: Int): BaseResponse<SubGroupBean> =
    getApiService().getGroupBaseInfo(id, biz)
