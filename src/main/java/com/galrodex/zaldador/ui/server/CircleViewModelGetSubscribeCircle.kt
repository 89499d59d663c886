/*
 * Forwards the recommendation flag and the optional visitor circle ids to the API service's batch
 * subscribe call and returns its response unchanged.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.SubscribeCircleBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getSubscribeCircleRequest(needRecommend: Boolean, visitorCircleIds: Array<String>?): BaseResponse<SubscribeCircleBean> {
    return getApiService().getBatchCircleSubscribe(needRecommend, visitorCircleIds)
}
