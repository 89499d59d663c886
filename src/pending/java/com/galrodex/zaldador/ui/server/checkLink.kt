package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.apiService
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.mvvm.network.BaseResponse

// 检查链接
suspend fun checkLink(
    reqType: Int,
    link: String
): BaseResponse<CheckLinkBean?> {
    // The response data may be a null CheckLinkBean; callers must handle it.
    return apiService.checkLink(reqType = reqType, link = link)
}
