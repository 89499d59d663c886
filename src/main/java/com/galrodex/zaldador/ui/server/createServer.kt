/*
 * Creates a server from a name, an image, a background and a template, and returns the new id in
 * an IdBean.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.apiService
import com.galrodex.model.bean.IdBean
import com.galrodex.mvvm.network.BaseResponse

// 服务器 - 创建
suspend fun createServerRequest(circleName: String, avatar: String, background: String, template: Int): BaseResponse<IdBean> {
    // The avatar argument is sent as the cover parameter.
    return apiService.createServer(
        circleName = circleName,
        cover = avatar,
        background = background,
        template = template
    )
}
