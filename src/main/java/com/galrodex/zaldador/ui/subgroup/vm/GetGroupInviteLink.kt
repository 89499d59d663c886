package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * 获取分享邀请链接接口
 */
suspend fun getGroupInviteLinkRequest(
    id: String,
    biz: Int
): BaseResponse<InviteLinkBean> =
    getApiService().getGroupShareLink(id, biz)
