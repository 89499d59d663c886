/*
 * Loads a server's welfare and activity lists from the API service and posts each outcome into its
 * own LiveData. A screen observes mServerListWelfare and mServerListActivity, then calls the
 * matching fetch method with a server id, cursor and page number.
 */
package com.galrodex.zaldador.ui.official.vm

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ServerListActivity
import com.galrodex.model.bean.ServerListWelfare
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class OfficialViewModel : BaseViewModel() {

    /**
     * Each LiveData holds a ResultState wrapper, not a bare list, so observers receive whatever
     * state request posts for that call.
     */
    val mServerListWelfare = MutableLiveData<ResultState<ServerListWelfare>>()
    val mServerListActivity = MutableLiveData<ResultState<ServerListActivity>>()

    /**
     * Both fetch methods pass identical trailing arguments to request, false and an empty string;
     * only the API call and the target LiveData differ between them.
     */
    fun getWelfareList(serverId: String, cursor: String, page: Int) {
        request<ServerListWelfare>(
            {
                getApiService().getServerWelfare(serverId, cursor, page)
            },
            mServerListWelfare, false, ""
        )
    }

    fun getActivityList(serverId: String, cursor: String, page: Int) {
        request<ServerListActivity>(
            {
                getApiService().getServerActivities(serverId, cursor, page)
            },
            mServerListActivity, false, ""
        )
    }


}
