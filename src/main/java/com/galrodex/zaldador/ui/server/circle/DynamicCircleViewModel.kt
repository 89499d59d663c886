/*
 * Fetches and edits a server's circle channels and its top activities for the UI. Each public
 * method hands one API-service call and the LiveData field for its outcome to request, so screens
 * observe those fields instead of reading return values. The fields are the only shared state, and
 * the methods need no calling order.
 */
package com.galrodex.zaldador.ui.server.circle

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.CircleChannelBase
import com.galrodex.model.bean.CircleChannelBiz
import com.galrodex.model.bean.TopActivityList
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class DynamicCircleViewModel : BaseViewModel() {
    var circleChannelBaseResult: MutableLiveData<ResultState<CircleChannelBase>> =
        MutableLiveData()
    var renameCircleChannelResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var setCircleNameResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var deleteCircleChannelResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var createCircleChannelResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    val getTopActivityListResult: MutableLiveData<ResultState<TopActivityList>> = MutableLiveData()
    val orderCircleChannelResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var updateActivityReadTimeResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    /**
     * With only a server id given, the call uses no filter, the default biz value and
     * showHasCatalog false.
     */
    fun getCircleChannels(
        server_id: String,
        isFilter: Boolean = false,
        biz: Int = CircleChannelBiz.BIZ_DEFAULT.biz,
        showHasCatalog:Boolean = false
    ) {
        request({ getApiService().getCircleChannels(server_id, isFilter, biz,showHasCatalog) }, circleChannelBaseResult)
    }


    fun createCircleChannel(server_id: String, name: String) {
        request({ getApiService().createCircleChannel(server_id, name) }, createCircleChannelResult)
    }

    fun deleteCircleChannel(circle_channel_id: String) {
        request(
            { getApiService().deleteCircleChannel(circle_channel_id) },
            deleteCircleChannelResult
        )
    }

    fun setCircleName(cid: String, name: String) {
        request({ getApiService().updateCircleName(cid, name) }, setCircleNameResult)
    }

    /**
     * The outcome lands in renameCircleChannelResult, so observers of that field see name, show
     * mode and recommendation updates alike.
     */
    fun settingCircleChannel(cid: String, name: String, show_mode: Int, today_recommend: Int) {
        request(
            { getApiService().updateCircleChannel(cid, name, show_mode, today_recommend) },
            renameCircleChannelResult
        )
    }

    /**
     * 更新上次阅读的社区时间
     */
    fun updateActivityReadTime(cid: String) {
        request({ getApiService().updateActivityReadTime(cid) }, updateActivityReadTimeResult)
    }

    /**
     *获取服务器的顶部置顶活动
     */
    fun getTopActivityList(serverId: String?) {
        // A null or blank id sends nothing, so getTopActivityListResult keeps its previous value
        // and observers get no new state.
        if (serverId.isNullOrBlank()) return
        request({ getApiService().getTopActivities(serverId) }, getTopActivityListResult)
    }

    /**
     * A null id array, the default, goes straight to the API call; only this method gives request
     * two extra arguments, true and an empty string.
     */
    fun orderCircleChannel(server_id: String, circle_channel_ids: Array<String>? = null) {
        request(
            { getApiService().orderCircleChannels(server_id, circle_channel_ids) },
            orderCircleChannelResult, true, ""
        )
    }
}
