/*
 * Each public method sends one API call through request and posts its outcome as a ResultState to
 * the LiveData field that matches it, so callers observe these fields rather than reading return
 * values. The methods share no other state and need no calling order.
 */
package com.galrodex.zaldador.ui.channel

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ChannelMemberListBean
import com.galrodex.model.bean.GroupNotice
import com.galrodex.model.bean.GroupV2
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class ChannelViewModel : BaseViewModel() {

    /**
     * Each of these four holders is written by exactly one method below; setGroupNoticeResult is
     * typed Void, so it carries state but no payload.
     */
    var getGroupInfoResult = MutableLiveData<ResultState<GroupV2>>()
    var getChannelMembersResult = MutableLiveData<ResultState<ChannelMemberListBean>>()
    var getGroupNoticeResult = MutableLiveData<ResultState<GroupNotice>>()
    var setGroupNoticeResult = MutableLiveData<ResultState<Void>>()

    /**
     * This is the only method where the caller chooses the dialog flag, which is false unless set.
     */
    fun getGroupInfo(id: String, type: Int, biz: Int, isShowDialog: Boolean = false) {
        request(
            {
                getApiService().getGroupInfo(id, type, biz)
            }, getGroupInfoResult, isShowDialog, ""
        )
    }

    /**
     * Unlike the others, this call leaves request's trailing arguments at their defaults.
     */
    fun getGroupNotice(circleId: String, channelId: String, biz: Int) {
        request({
            getApiService().getGroupAnnouncement(circleId, channelId, biz)
        }, getGroupNoticeResult)
    }

    fun getServerChannelMembers(
        channel_id: String,
        channel_type: Int,
        cursor: String,
        limit: Int,
        biz: Int
    ) {
        // Naming biz and channel_type lets them skip past the defaulted parameter without shifting
        // positions.
        request(
            {
                // The fourth argument of the service call keeps its default value
                getApiService().getServerChannelMembers(channel_id, cursor, limit, biz = biz, channel_type = channel_type)
            }, getChannelMembersResult, false, ""
        )
    }

    /**
     * This write passes true as the dialog flag, while the reads pass false or rely on the
     * default.
     */
    fun setGroupNotice(circleId: String, channelId: String, biz: Int, announcement: String) {
        request({
            getApiService().setGroupAnnouncement(circleId, channelId, biz, announcement)
        }, setGroupNoticeResult, true)
    }
}
