/*
 * Asks the API service to check a link, passing the caller's request type unchanged;
 * checkLinkIgnoreFilter calls the same endpoint with a fixed type.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun checkLink(reqType: Int, link: String) : BaseResponse<CheckLinkBean> {
    return getApiService().checkLink(reqType, link)
}
