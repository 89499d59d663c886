/*
 * Apart from the text check in enableSubmitFeedback, each method hands one apiService call to the
 * base request helper together with the MutableLiveData that receives its ResultState, and the
 * screen observes those fields rather than return values. Several methods first check isLoggedIn
 * and return without touching their LiveData. When the user is signed out, an observer of those
 * fields therefore gets no state at all, neither loading nor error. The badge calls take the uid
 * from CacheUtil instead of a parameter. The feedback text field is separate from feedback(),
 * which receives its content as an argument.
 */
package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.ext.isLoggedIn
import com.galrodex.zaldador.network.apiService
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.AllCircleChannelBeans
import com.galrodex.model.bean.BadgeV2Group
import com.galrodex.model.bean.ChangeAccountBean
import com.galrodex.model.bean.FeedbackConfig
import com.galrodex.model.bean.GameCardAndWelfare
import com.galrodex.model.bean.OwnedBadges
import com.galrodex.model.bean.RealNameAuthBean
import com.galrodex.model.bean.SaveBadgesBean
import com.galrodex.model.bean.TrackPointListBean
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.callback.databind.StringObservableField
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class MineViewModel : BaseViewModel() {
    // 反馈问题描述
    var problemDescStr = StringObservableField()
    /**
     * There is one LiveData per request. These are var, so assigning a new instance would leave
     * observers attached to the old one without updates.
     */
    var getUserInfoResult = MutableLiveData<ResultState<UserInfoBean>>()
    var feedbackResult = MutableLiveData<ResultState<Void>>()
    var trackPointResult = MutableLiveData<ResultState<TrackPointListBean>>()
    var functionRedDotResult = MutableLiveData<ResultState<Void>>()
    var changeAccountBeanResult = MutableLiveData<ResultState<ChangeAccountBean>>()
    var allCircleChannelBeanResult = MutableLiveData<ResultState<AllCircleChannelBeans>>()
    var realNameAuthResult = MutableLiveData<ResultState<RealNameAuthBean>>()
    var confirmClickResult = MutableLiveData<ResultState<Void>>()
    var getFeedbackConfigResult = MutableLiveData<ResultState<FeedbackConfig>>()
    var gameCardAndWelfareResult = MutableLiveData<ResultState<GameCardAndWelfare>>()
    var badgeGroupResult = MutableLiveData<ResultState<BadgeV2Group>>()
    var badgesOwnedResult = MutableLiveData<ResultState<OwnedBadges>>()
    var badgesSaveResult = MutableLiveData<ResultState<Void>>()

    fun confirmClick(clickType: Int) {
        request({ apiService.confirmClick(clickType) }, confirmClickResult)
    }

    /**
     * 问题描述是否可以提交
     */
    fun enableSubmitFeedback(desc: String?): Boolean {
        // Null, empty and whitespace-only text all return false, so "  " blocks submission while
        // "a" allows it.
        return !desc.isNullOrBlank()
    }

    /**
     * 换号
     */
    fun exchangeAccount(token: String?) {
        // A null token is replaced with "" so the request is still sent.
        request({ apiService.exchangeAccount(token ?: "") }, changeAccountBeanResult, false, "")
    }

    /**
     * 反馈
     */
    fun feedback(
        content: String,
        contact: String,
        pictures: ArrayList<String> = ArrayList(),
        video: String = ""
    ) {
        request({ apiService.submitAppFeedback(content, contact, pictures, video) }, feedbackResult, true, "")
    }

    /**
     * 功能红点更新
     * @param biz_type String? //功能场景标识
     * @param red_dot_id String? //功能唯一标识
     * @param server_id String? //服务器标识
     */
    fun functionRedDot(biz_type: String?, red_dot_id: String?, server_id: String?) {
        if (!isLoggedIn()) return
        request({ apiService.updateRedDot(biz_type, red_dot_id, server_id) }, functionRedDotResult)
    }

    /**
     * 获取圈子频道
     */
    fun getAllCircleChannel() {
        request({ apiService.getAllCircleChannels() }, allCircleChannelBeanResult, false, "")
    }

    fun getBadgeGroupDetail(groupName: String) {
        // The uid is read inside the lambda, so it is fetched when request invokes the lambda
        // rather than when this method is entered.
        request({ apiService.getBadgeGroupDetail(groupName, CacheUtil.getUid()) }, badgeGroupResult, true, "")
    }

    /**
     * 获取反馈配置
     */
    fun getFeedbackConfig() {
        request({ apiService.getFeedbackConfig() }, getFeedbackConfigResult)
    }

    /**
     * 获取游戏卡片和游戏福利
     */
    fun getGameCardAndWelfare(server_id: String, role_id: String? = "") {
        if (!isLoggedIn()) return
        request({ apiService.getGameWelfareAndCard(server_id, role_id) }, gameCardAndWelfareResult, false, "")
    }

    fun getOwnedBadges() {
        request({ apiService.getOwnedBadges(CacheUtil.getUid()) }, badgesOwnedResult)
    }

    /**
     * 获取实名认证情况
     */
    fun getRealNameAuth() {
        if (!isLoggedIn()) return
        request({ apiService.getRealNameAuth() }, realNameAuthResult)
    }

    /**
     * 获取个人信息
     */
    fun getUserInfo(isShowDialog: Boolean = false) {
        if (!isLoggedIn()) return
        // The caller's isShowDialog goes into the same argument slot that other methods fill with
        // a fixed true or false.
        request({ apiService.getUserBaseInfo() }, getUserInfoResult, isShowDialog, "")
    }

    fun saveBadges(saveBadges: SaveBadgesBean) {
        request({ apiService.saveBadges(saveBadges) }, badgesSaveResult, true, "")
    }

    /**
     * 红点
     */
    fun trackPoint(
        types: String?,
        serverId: String? = null
    ) {
        if (!isLoggedIn()) return
        // Blank or null types skip the request entirely, and past this check types is smart-cast
        // to a non-null String.
        if (types.isNullOrBlank()) return
        request(
            { apiService.getTrackPoints(types, serverId) },
            trackPointResult
        )
    }
}
