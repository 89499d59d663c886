/*
 * Backs the share screen: each fetch method runs an API call through the base class's request
 * helper and publishes the outcome as a ResultState in its matching LiveData, which the UI
 * observes. The conversation list is fetched straight from the IM SDK, converted to the UI kit's
 * ConversationInfo type, and posted without a ResultState wrapper. Callers trigger fetches in any
 * order, since each writes only its own LiveData.
 */
package com.galrodex.zaldador.ui.share.vm

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ServerListBean
import com.galrodex.model.bean.ShareInfoBean
import com.galrodex.model.bean.UserCanSpeak
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils

class ShareViewModel : BaseViewModel() {
    val conversationInfoList = MutableLiveData<ArrayList<ConversationInfo>>()
    /**
     * The Void payload means observers only learn whether the share request succeeded or failed.
     */
    var confirmShareResult = MutableLiveData<ResultState<Void>>()
    var getShareChannelListResult = MutableLiveData<ResultState<ServerListBean>>()
    var getUserCanSpeakResult = MutableLiveData<ResultState<UserCanSpeak>>()
    var getShareInfoResult = MutableLiveData<ResultState<ShareInfoBean>>()

    fun confirmShare(activityId: String, serverId: String, shareType: Int) {
        request(
            {
                getApiService().confirmShare(activityId, serverId, shareType)
            }, confirmShareResult, false, ""
        )
    }

    fun getChannelUserCanSpeak(id: String?) {
        request(
            { getApiService().getUserCanSpeak(id) }, getUserCanSpeakResult
        )
    }

    fun getShareChannelList(circleId: String?, channelIds: String?) {
        request(
            {
                getApiService().getChannelShareList(circleId, channelIds)
            }, getShareChannelListResult
        )
    }

    fun getShareInfo(serverId: String?, biz: Int) {
        // A null or empty serverId returns without a request, so getShareInfoResult keeps its
        // previous value.
        if (serverId.isNullOrEmpty()) return
        request(
            {
                getApiService().getGeneralShareUrl(serverId, biz)
            }, getShareInfoResult
        )
    }

    /**
     * 获取会话列表
     */
    fun getConversationInfoList_2() {
        // Only one-to-one conversations are requested, starting at offset 0 with a count of 50.
        // Any conversations beyond those first 50 are not loaded.
        V2TIMManager.getConversationManager().getConversationListByFilter(
            V2TIMConversationListFilter().apply {
                conversationType = V2TIMConversation.V2TIM_C2C
            },
            0,
            50,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult?) {
                    // A null result posts nothing, so observers keep the previous list.
                    v2TIMConversationResult?.let {
                        // postValue, unlike setValue, may be called off the main thread, where SDK
                        // callbacks can arrive.
                        conversationInfoList.postValue(ConversationUtils.convertV2TIMConversationList(
                            it.conversationList))
                    }
                }

                override fun onError(code: Int, desc: String) {
                    // On failure the list LiveData is left unchanged and only the SDK's error
                    // description is shown as a toast.
                    ToastUtils.showShort(desc)
                }
            })
    }
}
