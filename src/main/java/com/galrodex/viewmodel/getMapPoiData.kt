/*
 * Forwards a map lookup through the app API's proxyMapRequest call, packing the path and params
 * into one MapProxyBean.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.MapProxyBean
import com.galrodex.model.bean.MapProxyParams
import com.galrodex.model.bean.map.MapApiResult
import com.galrodex.mvvm.network.BaseResponse

suspend fun getMapPoiData(
    path: String, params: MapProxyParams
): BaseResponse<MapApiResult> {
    return getApiService().proxyMapRequest(MapProxyBean(path, params))
}
