/*
 * Extends CircleAppViewModel, not ApiService, and fetches the app's base info as a response
 * wrapping an AppBaseInfoBean.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.AppBaseInfoBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun CircleAppViewModel.getAppBaseInfo(): BaseResponse<AppBaseInfoBean> {
    return getApiService().getAppBaseInfo()
}
