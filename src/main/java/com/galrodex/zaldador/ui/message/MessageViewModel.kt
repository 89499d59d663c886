/*
 * Fetches the message server list and sends circle reorder requests, and each result goes to its
 * own LiveData through request.
 */
package com.galrodex.zaldador.ui.message

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.ext.isLoggedIn
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ServerListBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class MessageViewModel : BaseViewModel() {

    var getMessageServersResult = MutableLiveData<ResultState<ServerListBean>>()
    var dragCircleResult = MutableLiveData<ResultState<Void>>()

    fun dragCircle(circleId: String, index: Int) {
        request({ getApiService().updateCircleOrder(circleId, index) }, dragCircleResult)
    }

    fun getMessageServers() {
        // When logged out, the method returns before any request, so getMessageServersResult keeps
        // its previous value and observers get no update.
        if (!isLoggedIn()) return // 未登录时不请求
        request(
            { getApiService().getMessageServers() },
            getMessageServersResult
        )
    }

}
