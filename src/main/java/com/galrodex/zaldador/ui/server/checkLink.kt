/*
 * Checks a link with a request type and returns a CheckLinkBean response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.apiService
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.mvvm.network.BaseResponse

// 检查链接
suspend fun checkLinkRequest(
    reqType: Int,
    link: String
): BaseResponse<CheckLinkBean> {
    // Both arguments are forwarded unchanged.
    return apiService.checkLink(reqType = reqType, link = link)
}
