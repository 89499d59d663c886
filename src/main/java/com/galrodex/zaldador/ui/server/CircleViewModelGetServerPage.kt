/*
 * Returns the API service's getServerPage response for an id as is, with no extra handling.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.CircleV3
import com.galrodex.mvvm.network.BaseResponse

suspend fun getServerPageRequest(id: String): BaseResponse<CircleV3> {
    return getApiService().getServerPage(id)
}
