/*
 * Passes circleId, queryType, clearMqtt and an optional layoutVersion, in that order, to the API
 * service's getVideoGiftAndWelfare call and returns its response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.WelfareConfigBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getWelfareConfigRequest(circleId: String, queryType: Int, clearMqtt: Boolean, layoutVersion: Int?): BaseResponse<WelfareConfigBean> {
    return getApiService().getVideoGiftAndWelfare(circleId, queryType, clearMqtt, layoutVersion)
}
