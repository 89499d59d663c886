/*
 * Loads wiki item pages from the API and posts each request's result state to a LiveData that
 * observers watch.
 */
package com.galrodex.zaldador.ui.server.circle

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.WikiItemList
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class WikiViewModel: BaseViewModel() {

    var getWikiListResult  = MutableLiveData<ResultState<WikiItemList>>()
    /**
     * Null serverId or keyword is sent as an empty string, and limit defaults to 20 items per
     * page.
     */
    fun getWikiList(serverId: String?,keyword:String?,cursor:String,limit:Int = 20) {
        request({
            getApiService().getWikiItems(serverId ?: "",keyword ?: "",cursor,limit)
        },getWikiListResult)
    }
}
