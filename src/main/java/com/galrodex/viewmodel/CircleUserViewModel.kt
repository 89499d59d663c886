/*
 * Issues circle calls about a user, two profile lookups and the removal of a member, through the
 * request helper. Each call posts a ResultState into its own LiveData field for the screen to
 * observe.
 */
package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.PersonaInfoBean
import com.galrodex.model.bean.PersonalInfoBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class CircleUserViewModel: BaseViewModel() {

    /**
     * Void payload: a kick reports only whether it succeeded.
     */
    var kickResult = MutableLiveData<ResultState<Void>>()
    var getPersonalInfoBeanResult = MutableLiveData<ResultState<PersonalInfoBean>>()
    var getPersonaInfoResult = MutableLiveData<ResultState<PersonaInfoBean>>()

    fun getCirclePersonalInfo(cid: String, uid: String, biz: Int) {
        request({
            getApiService().getPersonalInfo(cid, uid, biz)
        }, getPersonalInfoBeanResult, false, "")
    }

    fun getPersonaInfo(uid: String?) {
        // A null or blank uid sends no request and leaves getPersonaInfoResult unchanged. Because
        // of the contract on isNullOrBlank, uid is also smart-cast to a non-null String for the
        // call below.
        if (uid.isNullOrBlank()) return
        // This is the only call that leaves request's last two arguments to their defaults.
        request({
            getApiService().getPersonaInfo(uid)
        }, getPersonaInfoResult)
    }

    fun kick(serverId: String, uid: String, addBlacklist: Boolean, remark: String) {
        request({
            getApiService().kickCircleMember(serverId, uid, addBlacklist, remark)
        }, kickResult, true, "")
    }

}
