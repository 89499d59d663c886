/*
 * Fetches chivalrous order configs for a circle; a null circle id is passed through unchanged.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ChivalrousConfigsBean
import com.galrodex.mvvm.network.BaseResponse

internal suspend fun CircleViewModel.getChivalrousConfigsRequest(circleId: String?): BaseResponse<ChivalrousConfigsBean> {
    // Uses the same fixed 3 that dropChivalrousOrderRequest sends.
    return getApiService().getChivalrousOrderConfigs(circleId, 3)
}
