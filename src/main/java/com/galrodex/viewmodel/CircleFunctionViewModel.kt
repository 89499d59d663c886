/*
 * Wraps three network calls in a view model: each method hands an API call to the shared request
 * helper, which posts the outcome as a ResultState into that method's own LiveData field for
 * observers. The one read passes false as request's third argument and both updates pass true; all
 * three pass an empty string last.
 */
package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ServerMsgNotifyBean
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class CircleFunctionViewModel: BaseViewModel() {

    var mServerMsgNotifyBeanResult = MutableLiveData<ResultState<ServerMsgNotifyBean>>()
    var updateChannelMemberMstTipResult = MutableLiveData<ResultState<UpdateChannelNotifyBean>>()
    /**
     * Typed with Void, so observers of this field see only success or failure, with no body.
     */
    var updateServerMemberMsgNotifyResult = MutableLiveData<ResultState<Void>>()

    fun getServerMsgNotifyPage(id: String) {
        request({
            getApiService().getServerMsgNotifyPage(id)
        }, mServerMsgNotifyBeanResult, false, "")
    }

    fun updateChannelMemberMstTip(id: String, msg_tip: Int, biz: Int) {
        request({
            getApiService().updateChannelMemberMsgTip(id, msg_tip, biz)
        }, updateChannelMemberMstTipResult, true, "")
    }

    fun updateServerMemberMsgNotify(id: String, msg_notify: Int) {
        request({
            getApiService().updateServerMemberMsgNotify(id, msg_notify)
        }, updateServerMemberMsgNotifyResult, true, "")
    }
}
