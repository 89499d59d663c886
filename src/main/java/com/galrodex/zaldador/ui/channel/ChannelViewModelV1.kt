/*
 * Drives the channel administration screens. Each public method makes one call through
 * getApiService() and passes it to request together with a dedicated MutableLiveData of
 * ResultState, which the UI observes for that call's outcome. The methods share no state beyond
 * these fields, and nothing in the class makes one call depend on another. Several methods take
 * fromCircleChannel, which picks a circle-channel endpoint instead of the regular channel
 * endpoint. Both branches report into the same LiveData, so an observer cannot tell which endpoint
 * answered.
 */
package com.galrodex.zaldador.ui.channel

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.CategorySortBody
import com.galrodex.model.bean.ChannelManagerPage
import com.galrodex.model.bean.ChannelSetting
import com.galrodex.model.bean.CreateChannelCategoryResult
import com.galrodex.model.bean.CreateChannelResult
import com.galrodex.model.bean.ServerIdentityGroup
import com.galrodex.model.bean.WhoCanSeeBean
import com.galrodex.model.bean.local.ChannelSortBody
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class ChannelViewModelV1 : BaseViewModel() {
    /**
     * Each field is fed by exactly one method below. The fields are var, so if a new
     * MutableLiveData is assigned after a view starts observing, that view stays attached to the
     * old instance and sees no later results.
     */
    var createChannelResult: MutableLiveData<ResultState<CreateChannelResult>> = MutableLiveData()
    var channelSettingPageResult: MutableLiveData<ResultState<ChannelSetting>> = MutableLiveData()
    var createChannelCategoryResult: MutableLiveData<ResultState<CreateChannelCategoryResult>> =
        MutableLiveData()
    /**
     * Fields typed ResultState<Void> carry no payload, so observers can act only on the state of
     * the call.
     */
    var modifyChannelCategoryNameResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var deleteChannelCategoryResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var channelManagerPageResult: MutableLiveData<ResultState<ChannelManagerPage>> =
        MutableLiveData()
    var categoryDragsortResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var channelDragsortResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var whoCanSeeBeanResult: MutableLiveData<ResultState<WhoCanSeeBean>> = MutableLiveData()
    var setWhoCanSeeBeanResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    /**
     * setSlowModeResult reports setSlowMode, which sends mode_status. The separate
     * settingSlowModeResult reports settingSlowMode, which sends a frequency. Keep the two apart
     * when wiring observers.
     */
    var setSlowModeResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    /**
     * Despite its name, this field is fed by getChannelIdentityGroups, which reads the group list.
     * addChannelIdentityGroups reports into addChannelIdentityGroupsResult instead.
     */
    var addIdentityGroupsBeanResult: MutableLiveData<ResultState<ServerIdentityGroup>> =
        MutableLiveData()
    var addChannelIdentityGroupsResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var deleteChannelIdentityGroupsResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var settingTopDurationResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var settingSlowModeResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    /**
     * 添加频道身份组
     * @param channel_id 频道ID
     * @param group_ids 组ID
     */
    fun addChannelIdentityGroups(channel_id: String, group_ids: Array<String>? = null, fromCircleChannel: Boolean) {
        // fromCircleChannel has no default but follows the defaulted group_ids, so a caller that
        // omits group_ids must pass fromCircleChannel by name. The if is the lambda's final
        // expression, so the chosen branch's call is what request receives.
        request({
            if (fromCircleChannel){
                getApiService().addCircleChannelIdentityGroups(channel_id, group_ids)
            }else {
                getApiService().addChannelIdentityGroups(channel_id, group_ids)
            }
        }, addChannelIdentityGroupsResult)
    }

    /**
     * 修改分类排序
     * @param category_ids 分类
     */
    fun categoryDragsort(category_ids: CategorySortBody) {
        // The CategorySortBody goes to the server unchanged, so the caller must build the full
        // order it carries.
        request({
            getApiService().updateCategorySortOrder(category_ids)
        }, categoryDragsortResult)
    }

    /**
     * 修改频道拖动的顺序
     * @param mChannelSortBody 修改频道排序数据
     */
    fun channelDragsort(mChannelSortBody: ChannelSortBody) {
        request({
            getApiService().updateChannelSortOrder(mChannelSortBody)
        }, channelDragsortResult)
    }

    /**
     * 频道管理页面
     */
    fun channelManagerPage(id: String) {
        request({
            // The id is forwarded without checks. Its result arrives only through
            // channelManagerPageResult.
            getApiService().getChannelManagerPage(id)
        }, channelManagerPageResult)
    }

    /**
     * 频道设置页面
     * @param channelId 频道ID
     */
    fun channelSettingPage(channelId: String) {
        request({
            getApiService().getChannelSettingPage(channelId)
        }, channelSettingPageResult)
    }

    /**
     * 创建频道
     * @param sid 服务器id
     * @param name 频道名称
     * @param type 频道类型
     * @param category_id 可选创建到分类
     * @param group_ids 可选创建身份组id[]
     * @param url_type 地址类型
     */
    fun createChannel(
        sid: String, name: String,
        type: Int?, url: String?, view_mode: Int?, category_id: String? = null,
        group_ids: Array<String>? = null, url_type: Int?
    ) {
        // Arguments are reordered here: category_id moves ahead of url and view_mode to match the
        // API signature. category_id and url are both String?, and view_mode and url_type are both
        // Int?, so swapping either pair would still compile and send wrong values.
        request({
            getApiService().createChannel(
                sid, name, type, category_id,
                url, view_mode, group_ids, url_type
            )
        }, createChannelResult)
    }

    /**
     * 创建频道分类
     * @param sid 服务器id
     * @param name 频道分类名称
     */
    fun createChannelCategory(sid: String, name: String) {
        request({
            getApiService().createChannelCategory(sid, name)
        }, createChannelCategoryResult)
    }

    /**
     * 删除频道分类
     * @param id 频道分类
     */
    fun deleteChannelCategory(id: String) {
        request({
            getApiService().deleteCategory(id)
        }, deleteChannelCategoryResult)
    }

    /**
     * 删除频道身份组
     * @param channel_id 频道ID
     * @param group_ids 组ID
     */
    fun deleteChannelIdentityGroups(channel_id: String, group_ids: Array<String>? = null, fromCircleChannel: Boolean) {
        // This follows the same flag rule as addChannelIdentityGroups, choosing the circle removal
        // endpoint or the regular one, and reports into deleteChannelIdentityGroupsResult.
        request({
            if (fromCircleChannel){
                getApiService().removeCircleChannelIdentityGroups(channel_id, group_ids)
            }else {
                getApiService().removeChannelIdentityGroups(channel_id, group_ids)
            }
        }, deleteChannelIdentityGroupsResult)
    }

    /**
     * 获取频道[身份组列表]
     * @param server_id 服务器ID
     * @param channel_id 频道ID
     */
    fun getChannelIdentityGroups(server_id: String, channel_id: String, fromCircleChannel: Boolean) {
        // Both branches send server_id and channel_id. The regular branch calls
        // getServerIdentityGroups rather than a channel-named endpoint.
        request({
            if (fromCircleChannel){
                getApiService().getCircleChannelIdentityGroups(server_id, channel_id)
            }else {
                getApiService().getServerIdentityGroups(server_id, channel_id)
            }
        }, addIdentityGroupsBeanResult)
    }

    /**
     * 获取频道可见用户
     */
    fun getWhoCanView(channel_id: String, fromCircleChannel: Boolean) {
        // The circle branch reads release members instead of who can view. Both results land in
        // whoCanSeeBeanResult as WhoCanSeeBean, so the two endpoints must return that same shape.
        request({
            if (fromCircleChannel){
                getApiService().getCircleChannelReleaseMembers(channel_id)
            }else {
                getApiService().getChannelWhoCanView(channel_id)
            }
        }, whoCanSeeBeanResult)

    }

    /**
     * 修改频道分类名称
     * @param categoryId 分类ID
     * @param name 分类名称
     */
    fun modifyChannelCategoryName(categoryId: String, name: String) {
        request({
            getApiService().updateCategoryName(categoryId, name)
        }, modifyChannelCategoryNameResult)

    }

    /**
     * 设置频道 [慢速模式]
     * @param channel_id 频道ID
     */
    fun setSlowMode(channel_id: String, mode_status: Int) {
        // mode_status is forwarded as a raw Int, and its meaning is decided by the server.
        request({
            getApiService().updateSlowMode(channel_id, mode_status)
        }, setSlowModeResult)

    }

    /**
     * 设置可见用户
     * @param channel_id 频道ID
     * @param view_mode 可见模式
     */
    fun setWhoCanView(channel_id: String, view_mode: Int, fromCircleChannel: Boolean) {
        request({
            if (fromCircleChannel){
                // For circle channels, view_mode is sent to the who-can-release setting rather
                // than visibility. Success of either branch is reported through
                // setWhoCanSeeBeanResult.
                getApiService().updateWhoCanRelease(channel_id, view_mode)
            }else {
                getApiService().updateChannelWhoCanView(channel_id, view_mode)
            }
        }, setWhoCanSeeBeanResult)

    }

    /**
     * 设置频道[慢速频率]
     */
    fun settingSlowMode(
        channel_id: String,
        frequency: Number
    ) {
        request({
            // frequency is typed Number and forwarded without conversion, so an Int such as 30 or
            // a Double such as 1.5 reaches the API layer as given.
            getApiService().updateSlowModeFrequency(channel_id, frequency)
        }, settingSlowModeResult)

    }

    /**
     * 设置频道[长期置顶]
     * @param duration 长期置顶时长
     */
    fun settingTopDuration(server_id: String, channel_id: String, duration: String) {
        request({
            // duration stays a String end to end. Any parsing or range check is left to the
            // server.
            getApiService().updateChannelTopDuration(server_id, channel_id, duration)
        }, settingTopDurationResult)
    }
}
