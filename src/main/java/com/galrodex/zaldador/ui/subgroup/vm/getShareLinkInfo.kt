/*
 * Suspends until the API service returns the share info for the given link, wrapped in a
 * BaseResponse.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ShareSubGroupBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getShareLinkInfoRequest(link: String): BaseResponse<ShareSubGroupBean> {
    return getApiService().getShareLinkInfo(
        link
    )
}
