/*
 * Passes bizType, active and a nullable circleId unchanged to the API's subscribe notice update
 * and returns its bodiless response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun CircleViewModel.subscribeNoticeRequest(bizType: Int, active: Int, circleId: String?): BaseResponse<Void> = getApiService().updateSubscribeNotice(bizType, active, circleId)
