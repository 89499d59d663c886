/*
 * Loads the CircleForMoreV3 detail page for an id through getCircleDetailPage and returns the
 * response without checking it.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.CircleForMoreV3
import com.galrodex.mvvm.network.BaseResponse

suspend fun getServerDetailPageRequest(id: String): BaseResponse<CircleForMoreV3> {
    return getApiService().getCircleDetailPage(id)
}
