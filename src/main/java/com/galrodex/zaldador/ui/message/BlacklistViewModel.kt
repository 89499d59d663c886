/*
 * Wraps two blacklist network calls, one that pages the list and one that removes a user, behind
 * LiveData that the UI observes. Each method passes its API call and its target LiveData to the
 * shared request helper, so results arrive as ResultState values rather than as return values.
 */
package com.galrodex.zaldador.ui.message

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.BlacklistBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class BlacklistViewModel : BaseViewModel() {
    var getBlackListResult: MutableLiveData<ResultState<BlacklistBean>> = MutableLiveData()
    var deleteBlackListResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    fun deleteBlackList(userId: String) {
        request(
            { getApiService().removeBlacklistUser(userId) },
            deleteBlackListResult,
            true,
            ""
        )
    }

    /**
     * Paging uses a cursor plus a limit. isShowLoading lets a caller skip the loading indicator,
     * while deleteBlackList always passes true.
     */
    fun getBlackList(cursor: String, limit: Int, isShowLoading: Boolean = true) {
        request(
            { getApiService().getBlacklistPage(cursor, limit) },
            getBlackListResult,
            isShowLoading,
            ""
        )
    }
}
