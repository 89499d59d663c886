/*
 * Fetches the guide activity for a server id by forwarding it to getApiService's getGuideActivity
 * and returning the response unchanged.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.MineActivity
import com.galrodex.mvvm.network.BaseResponse

suspend fun getGuideActivityRequest(serverId: String): BaseResponse<MineActivity> {
    return getApiService().getGuideActivity(serverId)
}
