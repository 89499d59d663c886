/*
 * Starts two network requests, one for a circle's VIP center data and one for claiming a VIP
 * level's gift. Each result goes to its own LiveData for the screen to observe.
 */
package com.galrodex.zaldador.ui.circle.vip

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.GameVipGiftResult
import com.galrodex.model.bean.VipCenterBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class VipCenterViewModel: BaseViewModel() {
    /**
     * getGameVip passes this to request; observers watch it for that call's ResultState.
     */
    var getVipCenterResult = MutableLiveData<ResultState<VipCenterBean>>()
    var getGameVipGiftResult = MutableLiveData<ResultState<GameVipGiftResult>>()

    fun getGameVip(circle_id: String) {
        request({ getApiService().getGameVipCenter(circle_id) }, getVipCenterResult, false, "")
    }

    fun getGameVipGift(vip_level_id: String) {
        request({ getApiService().claimGameVipGift(vip_level_id) }, getGameVipGiftResult, false, "")
    }
}
