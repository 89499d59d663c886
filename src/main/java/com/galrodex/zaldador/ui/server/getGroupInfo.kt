/*
 * Fetches group details by id, forwarding type and biz unchanged in the same positional order and
 * returning the response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.GroupV2
import com.galrodex.mvvm.network.BaseResponse

internal suspend fun CircleViewModel.getGroupInfoRequest(
    id: String,
    type: Int,
    biz: Int
): BaseResponse<GroupV2> {
    return getApiService().getGroupInfo(id, type, biz)
}
