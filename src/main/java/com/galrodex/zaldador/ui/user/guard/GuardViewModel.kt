/*
 * Holds the results of four gift and protector API calls for observers to watch. Each public
 * method starts one request through executeRequest, which receives the API call as a lambda and
 * the LiveData to report into. Each method writes only to its own ResultState LiveData, so the
 * calls share no state and need no order.
 */
package com.galrodex.zaldador.ui.user.guard

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.GiftListBean
import com.galrodex.model.bean.GuardListBean
import com.galrodex.model.bean.ProtectorProtect
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.executeRequest
import com.galrodex.mvvm.state.ResultState

class GuardViewModel : BaseViewModel() {
    /**
     * These are var, so assigning a new instance after an observer is attached would leave that
     * observer watching the old LiveData.
     */
    var shopProtectorTopResult = MutableLiveData<ResultState<GuardListBean>>()
    var shopProtectorProtectResult = MutableLiveData<ResultState<ProtectorProtect>>()
    var getGiftWallResult = MutableLiveData<ResultState<GiftListBean>>()
    var getRecentlyReceivedGiftResult = MutableLiveData<ResultState<GiftListBean>>()

    fun getGiftWall(user_id: String) {
        executeRequest(
            request = {
                getApiService().getGiftRecords(user_id)
            },
            resultState = getGiftWallResult
        )
    }

    /**
     * Called with only a user id, it requests cursor 0 with limit 10.
     */
    fun getRecentlyReceivedGift(user_id: String, cursor:Number = 0, limit:Number = 10) {
        executeRequest(
            request = {
                getApiService().getReceivedGifts(user_id, cursor, limit)
            },
            resultState = getRecentlyReceivedGiftResult
        )
    }

    fun shopProtectorProtect(user_id: String) {
        executeRequest(
            request = {
                getApiService().protectUser(user_id)
            },
            resultState = shopProtectorProtectResult
        )
    }
    /**
     * top_n is passed to getProtectorTop unchanged.
     */
    fun shopProtectorTop(user_id: String, top_n: Int) {
        executeRequest(
            request = {
                getApiService().getProtectorTop(user_id, top_n)
            },
            resultState = shopProtectorTopResult
        )
    }
}
