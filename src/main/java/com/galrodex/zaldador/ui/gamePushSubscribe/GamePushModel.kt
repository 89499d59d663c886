/*
 * Fetches game platform lists, binds a game account and loads push-subscription settings, handing
 * each apiService call to the shared request helper. Each call passes its own LiveData as the
 * target for the ResultState, so screens observe these fields rather than reading return values.
 * The calls are independent and need no set order.
 */
package com.galrodex.zaldador.ui.gamePushSubscribe

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.apiService
import com.galrodex.model.bean.BasePlatformInfo
import com.galrodex.model.bean.BindGameBase
import com.galrodex.model.bean.GamePushBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class GamePushModel : BaseViewModel() {

    val mBasePlatformInfoResult = MutableLiveData<ResultState<BasePlatformInfo>>()

    val mBindGameResult = MutableLiveData<ResultState<BindGameBase>>()

    /**
     * Declared var, unlike its siblings, so assigning a new instance would leave observers
     * attached to the old one.
     */
    var gamePushResult = MutableLiveData<ResultState<GamePushBean>>()

    fun bindGameAccount(
        serverId: String,
        platform: Int,
        areaId: String,
        roleId: String
    ) {
        request(
            { apiService.bindGameAccount(serverId, platform, areaId, roleId) },
            mBindGameResult,
            true,
            ""
        )
    }

    /**
     * Unlike the other two calls, this one lets callers pass false to turn off the dialog flag.
     */
    fun getGamePlatformList(serverId: String, type: Int = 0, isShowDialog: Boolean = true) {
        request({ apiService.getPlatformList(serverId, type) }, mBasePlatformInfoResult, isShowDialog, "")
    }

    fun getGamePush(
        serverId: String = ""
    ) {
        request({ apiService.getPushUserSetting(serverId) }, gamePushResult, true, "")
    }

}
