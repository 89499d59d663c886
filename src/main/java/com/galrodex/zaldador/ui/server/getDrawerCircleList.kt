/*
 * Loads the drawer's server list. It takes no parameters and forwards nothing, simply returning
 * the service's response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ServerListBean
import com.galrodex.mvvm.network.BaseResponse

internal suspend fun CircleViewModel.getDrawerCircleListRequest(): BaseResponse<ServerListBean> {
    return getApiService().getDrawerCircleList()
}
