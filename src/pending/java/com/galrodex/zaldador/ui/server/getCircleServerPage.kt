package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.CircleV3
import com.galrodex.mvvm.network.BaseResponse

/**
 * layoutVersion may be null and is forwarded unchanged to getGroupBaseInfo.
 */
internal suspend fun CircleViewModel.getCircleServerPage(
    serverId: String,
    layoutVersion: Int?
): BaseResponse<CircleV3> {
    // the third parameter keeps its default value
    return getApiService().getGroupBaseInfo(serverId, layoutVersion)
}
