/*
 * Holds one LiveData per settings request, and each method fires its request through request,
 * which posts the ResultState into the matching field for a fragment to observe.
 */
package com.galrodex.zaldador.ui.mine.setting

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.UserConfig
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class SettingViewModel : BaseViewModel() {

    /**
     * Void results carry only the request outcome, with no body.
     */
    var closeAccountResult = MutableLiveData<ResultState<Void>>()

    fun closeAccount() {
        request({ getApiService().eraseAccount()  }, closeAccountResult)
    }

    var hideVipLevelResult = MutableLiveData<ResultState<Void>>()

    /**
     * Passing true asks the server to hide the level; false shows it.
     */
    fun hideVipLevel(hide: Boolean) {
        request({ getApiService().updateHideLevel(hide)  }, hideVipLevelResult)
    }

    var getUserConfigResult = MutableLiveData<ResultState<UserConfig>>()

    fun getUserConfig() {
        request({ getApiService().getUserConfig()  }, getUserConfigResult)
    }

}
