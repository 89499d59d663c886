package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * Same endpoint and result type as checkLink, with the request type fixed.
 */
suspend fun checkLinkIgnoreFilter(link: String) : BaseResponse<CheckLinkBean> {
    // Request type 3 checks the link without the filter
    return getApiService().checkLink(3, link)
}
