/*
 * Suspends while the API's batch subscribe call receives the nullable circle id list, returning
 * its response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun CircleViewModel.setBatchCircleSubscribeRequest(circleIds: ArrayList<String>?): BaseResponse<Void> = getApiService().setBatchCircleSubscribe(circleIds)
