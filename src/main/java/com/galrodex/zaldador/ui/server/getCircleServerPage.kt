package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.CircleV3
import com.galrodex.mvvm.network.BaseResponse

/**
 * layoutVersion may be null and is forwarded unchanged to getServerHomePage.
 */
internal suspend fun CircleViewModel.getCircleServerPageRequest(
    serverId: String,
    layoutVersion: Int?
): BaseResponse<CircleV3> {
    // the third parameter keeps its default value
    return getApiService().getServerHomePage(serverId, layoutVersion)
}
