/*
 * Wraps private-chat settings, pet co-raising requests and related lookups in a view model. Each
 * public method returns early on a null or blank id, otherwise passes one API call and its own
 * LiveData field to request. Results are read from these fields, not returned, and no method
 * touches another's field, so calls can come in any order.
 */
package com.galrodex.zaldador.ui.server

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.C2CChatPetState
import com.galrodex.model.bean.PreInviteBean
import com.galrodex.model.bean.PrivateChatSetting
import com.galrodex.model.bean.PutPrivateChatSetting
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class C2CChatViewModel : BaseViewModel() {

    var getPrivateChatSettingResult = MutableLiveData<ResultState<PrivateChatSetting>>()
    var putPrivateChatSettingResult = MutableLiveData<ResultState<PutPrivateChatSetting>>()
    /**
     * The co-raising and remind fields are typed Void, so observers get no response body from
     * them.
     */
    var inviteCoRaisingResult = MutableLiveData<ResultState<Void>>()
    var cancelCoRaisingResult = MutableLiveData<ResultState<Void>>()
    var acceptCoRaisingResult = MutableLiveData<ResultState<Void>>()
    var rejectCoRaisingResult = MutableLiveData<ResultState<Void>>()
    var remindContinueSparkResult = MutableLiveData<ResultState<Void>>()

    var preInviteResult = MutableLiveData<ResultState<PreInviteBean>>()
    var getPetChatStateResult = MutableLiveData<ResultState<C2CChatPetState>>()

    fun getPrivateChatSetting(uid: String?) {
        // A null, empty or whitespace-only uid returns with no request, so the LiveData keeps its
        // last value and observers see no new event.
        if (uid.isNullOrBlank()) return

        request(
            { getApiService().getPrivateChatSettings(uid) },
            getPrivateChatSettingResult
        )
    }

    /**
     * showPet is sent as given; the reply is typed PutPrivateChatSetting rather than
     * PrivateChatSetting.
     */
    fun putPrivateChatSetting(uid: String?, showPet: Boolean) {
        if (uid.isNullOrBlank()) return

        request(
            { getApiService().updatePrivateChatSettings(uid, showPet) },
            putPrivateChatSettingResult
        )
    }

    fun inviteCoRaising(uid: String?) {
        if (uid.isNullOrBlank()) return

        request(
            { getApiService().inviteCoRaising(uid) },
            inviteCoRaisingResult
        )
    }

    /**
     * Cancel, accept and reject take a requestId instead of a uid, but apply the same blank check
     * before calling.
     */
    fun cancelCoRaising(requestId: String?) {
        if (requestId.isNullOrBlank()) return

        request(
            { getApiService().cancelPetRequest(requestId) },
            cancelCoRaisingResult
        )
    }

    fun acceptCoRaising(requestId: String?) {
        if (requestId.isNullOrBlank()) return

        request(
            { getApiService().acceptPetRequest(requestId) },
            acceptCoRaisingResult
        )
    }

    fun rejectCoRaising(requestId: String?) {
        if (requestId.isNullOrBlank()) return

        request(
            { getApiService().rejectPetRequest(requestId) },
            rejectCoRaisingResult
        )
    }

    fun remindContinueSpark(uid: String?) {
        if (uid.isNullOrBlank()) return

        request(
            { getApiService().remindPetSpark(uid) },
            remindContinueSparkResult
        )
    }

    fun preInvite(uid: String?) {
        if (uid.isNullOrBlank()) return

        request(
            { getApiService().getPreInviteInfo(uid) },
            preInviteResult
        )
    }

    /**
     * Same pattern as the others: one guarded call, one field.
     */
    fun getPetChatState(uid: String?) {
        if (uid.isNullOrBlank()) return

        request(
            { getApiService().getC2CChatPetState(uid) },
            getPetChatStateResult
        )
    }
}
