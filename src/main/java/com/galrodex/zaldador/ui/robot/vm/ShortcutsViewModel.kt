/*
 * Sends shortcut requests for a channel or group to the API service. Each method hands its call
 * and a LiveData to request, which puts the outcome there as a ResultState for observers to watch.
 */
package com.galrodex.zaldador.ui.robot.vm

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.QaQuickInstructionsBean
import com.galrodex.model.bean.QuickInstructionsBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class ShortcutsViewModel : BaseViewModel() {
    /**
     * Filled by getChannelShortcuts, while mQaQuickInstructionsBean is filled only by
     * getQaShortcuts.
     */
    val mQuickInstructionsBean = MutableLiveData<ResultState<QuickInstructionsBean>>()
    /**
     * The add and delete results are typed Void, so observers learn only the request state and get
     * no payload.
     */
    val mAddChannelShortcutsResult = MutableLiveData<ResultState<Void>>()
    val mDeleteChannelShortcutsResult = MutableLiveData<ResultState<Void>>()
    val mQaQuickInstructionsBean = MutableLiveData<ResultState<QaQuickInstructionsBean>>()

    fun addChannelShortcuts(channel_id: String, shortcut_id: String) {
        request({
            getApiService().addChannelShortcut(
                channel_id, shortcut_id
            )
        }, mAddChannelShortcutsResult)
    }

    fun deleteChannelShortcuts(channel_id: String, shortcut_id: String) {
        request({
            getApiService().deleteChannelShortcut(
                channel_id, shortcut_id
            )
        }, mDeleteChannelShortcutsResult)
    }

    fun getChannelShortcuts(channel_id: String, need_robot_features: Boolean) {
        request({
            getApiService().getChannelShortcuts(
                channel_id, need_robot_features
            )
        }, mQuickInstructionsBean)
    }

    /**
     * Uses the V2 endpoint, keyed by im_group rather than channel_id, with no robot-features flag.
     */
    fun getQaShortcuts(im_group: String) {
        request({
            getApiService().getChannelShortcutsV2(
                im_group
            )
        }, mQaQuickInstructionsBean)
    }
}
