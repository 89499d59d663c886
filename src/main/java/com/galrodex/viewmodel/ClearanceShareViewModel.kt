/*
 * Fetches a clearance share card by its share key through the shared request helper and publishes
 * the resulting state to a LiveData for the UI to observe.
 */
package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ClearanceShareCardBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class ClearanceShareViewModel : BaseViewModel() {

    //通行证分享详情
    var clearanceShareCardBeanResult = MutableLiveData<ResultState<ClearanceShareCardBean>>()

    /**
     * Every call posts to the same LiveData, so one observer sees the results of repeated fetches.
     */
    fun getClearanceShareCard(share_key: String) {
        request(
            { getApiService().getClearanceShareCard(share_key) },
            clearanceShareCardBeanResult,
            false
        )
    }

}
