/*
 * Fetches a server's daily welfare data through getCumulativeClockinWelfare, so the function and
 * endpoint names differ; the response is returned unchanged.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DayWelfareBean
import com.galrodex.mvvm.network.BaseResponse

internal suspend fun CircleViewModel.getDayWelfareRequest(serverId: String): BaseResponse<DayWelfareBean> {
    return getApiService().getCumulativeClockinWelfare(serverId)
}
