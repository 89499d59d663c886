/*
 * Passes circle id, module, optional wheel lottery id and cycle day in the same order to the API's
 * ad-free claim, returning a VipAdFreeBean response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.VipAdFreeBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun CircleViewModel.vipAdFreeRequest(
    circleId: String?,
    module: Int,
    wheelLotteryId: Int?,
    cycleDay: Int
): BaseResponse<VipAdFreeBean> = getApiService().claimAdFree(circleId, module, wheelLotteryId, cycleDay)
