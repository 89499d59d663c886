/*
 * Takes no arguments, calls the guide-reward claim endpoint and returns a response with no data.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.claimCoins(): BaseResponse<Void> {
    return getApiService().claimGuideReward()
}
