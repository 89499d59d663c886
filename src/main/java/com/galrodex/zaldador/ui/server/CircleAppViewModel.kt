/*
 * Exposes one MutableLiveData per server operation, so a screen can start a request here and
 * observe its outcome on the matching field. Each method wraps the matching apiService call in a
 * lambda and hands it to launchRequest together with the field that should receive the result.
 * Results are typed as ResultState around a response bean, or around Void when only success or
 * failure matters. The methods share no state beyond these fields. Two methods may skip the
 * request: banUser when the id is null, and getIMUsersig when no user is logged in.
 */
package com.galrodex.zaldador.ui.server

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.ext.isLoggedIn
import com.galrodex.zaldador.network.apiService
import com.galrodex.imkit.DodConversationItem
import com.galrodex.model.bean.AddFriendWayType
import com.galrodex.model.bean.AppBaseInfoBean
import com.galrodex.model.bean.AppOfficialFlagBean
import com.galrodex.model.bean.AppTokenBean
import com.galrodex.model.bean.DetectGameRoleResult
import com.galrodex.model.bean.IMResultBean
import com.galrodex.model.bean.ImConfigsBean
import com.galrodex.model.bean.PreloadImagesBean
import com.galrodex.model.bean.PropBean
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.model.bean.ScreenOnAdListBean
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.UserAccount
import com.galrodex.model.bean.UserPageBean
import com.galrodex.model.bean.UserSetBody
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.launchRequest
import com.galrodex.mvvm.state.ResultState
import java.util.ArrayList
import java.util.HashMap

/**
 * Repeated calls to one method all post to the same field, so an observer of that field sees
 * results from whichever call finished, with nothing to tell them apart.
 */
class CircleAppViewModel : BaseViewModel() {
    /**
     * Fields typed ResultState<Void> carry no response body; observers can only react to the state
     * itself.
     */
    var deleteFriendResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var addBlackListResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var addServerBlackListResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var deleteBlackListResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var friendApplyResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var imResultBean: MutableLiveData<ResultState<IMResultBean>> = MutableLiveData()

    /**
     * These three conversation fields hold plain collections rather than ResultState, and none of
     * the methods below writes to them.
     */
    var mAllPrivateLetterData: MutableLiveData<ArrayList<DodConversationItem>> = MutableLiveData()

    var mStrangeChatListData: MutableLiveData<ArrayList<DodConversationItem>> = MutableLiveData()

    /**
     * Maps String keys to lists of conversation items.
     */
    var mChannelUnreadNormalData: MutableLiveData<HashMap<String, ArrayList<DodConversationItem>>> = MutableLiveData()

    var upgradeCheckResult: MutableLiveData<ResultState<UpgradeCheckBean>> = MutableLiveData()

    var appBaseInfoBeanResult: MutableLiveData<ResultState<AppBaseInfoBean>> = MutableLiveData()

    var imConfigsBeanResult: MutableLiveData<ResultState<ImConfigsBean>> = MutableLiveData()

    var generateVisitorTokenResult: MutableLiveData<ResultState<AppTokenBean>> = MutableLiveData()

    var appOfficialFlagBeanResult: MutableLiveData<ResultState<AppOfficialFlagBean>> = MutableLiveData()

    /**
     * Holds a bare String rather than a ResultState, unlike the request result fields around it.
     */
    var updateServerNickNameResult: MutableLiveData<String> = MutableLiveData()

    var userPageInfo: MutableLiveData<ResultState<UserPageBean>> = MutableLiveData()

    var getPropBeanResult: MutableLiveData<ResultState<PropBean>> = MutableLiveData()

    var banUserResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var getScreenOnAdsResult: MutableLiveData<ResultState<ScreenOnAdListBean>> = MutableLiveData()

    var getUserAccountResult: MutableLiveData<ResultState<UserAccount>> = MutableLiveData()

    var readVipMemberLevelResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var pullNewActivityResult: MutableLiveData<ResultState<PullNewActivity>> = MutableLiveData()

    var detectGameRoleResult: MutableLiveData<ResultState<DetectGameRoleResult>> = MutableLiveData()

    var bingGameAccountResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var userSetResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var notificationPostResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var claimCoinsResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var banTalkingBean: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var cancleBanTalkingBean: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var preloadImagesBeanBean: MutableLiveData<ResultState<PreloadImagesBean>> = MutableLiveData()


    /**
     * way defaults to AddFriendWayType.DEFAULT.value, so callers only pass it when the request
     * comes through a different add-friend path.
     */
    fun friendApply(userId: String, way: Int = AddFriendWayType.DEFAULT.value) {
        // Passes two extra arguments to launchRequest, as the blacklist, friend-delete and
        // ban-talking calls do; calls that omit them use launchRequest's defaults.
        launchRequest({ apiService.friendApply(userId, way) }, friendApplyResult, true, "")
    }

    fun addBlackList(userId: String) {
        launchRequest({ apiService.addBlackList(userId) }, addBlackListResult, true, "")
    }

    fun addServerBlackList(sid: String, userId: String) {
        launchRequest({ apiService.addServerBlackList(sid, userId) }, addServerBlackListResult, true, "")
    }

    /**
     * With a null userID nothing is launched and banUserResult receives nothing from this call; a
     * null ban_time is forwarded to the API unchanged.
     */
    fun banUser(userID:String?,ban_time:String?){
        userID?.let {
            launchRequest({ apiService.banUser(it, ban_time) },banUserResult)
        }
    }

    /**
     * The four game-account values are forwarded unchanged; detectGameRole takes the same four and
     * reports through a separate field.
     */
    fun bingGameAccount(serverId: String, roleId: String, zone: String, sdkUin: String) {
        launchRequest({ apiService.bingGameAccount(serverId, roleId, zone, sdkUin) }, bingGameAccountResult)
    }

    fun claimCoins() {
        launchRequest({ apiService.claimCoins() }, claimCoinsResult)
    }

    fun deleteBlackList(userId: String) {
        launchRequest({ apiService.deleteBlackList(userId) }, deleteBlackListResult, true, "")
    }

    fun deleteFriend(userId: String) {
        launchRequest({ apiService.deleteFriend(userId) }, deleteFriendResult, true, "")
    }

    fun detectGameRole(serverId: String, roleId: String, zone: String, sdkUin: String) {
        launchRequest({ apiService.detectGameRole(serverId, roleId, zone, sdkUin) }, detectGameRoleResult)
    }

    fun getAppBaseInfo() {
        launchRequest({ apiService.getAppBaseInfo() }, appBaseInfoBeanResult)
    }

    fun getAppOfficialFlagInfo(change_tag: String?) {
        launchRequest({ apiService.getAppOfficialFlagInfo(change_tag) }, appOfficialFlagBeanResult)
    }

    fun getGenerateVisitorToken() {
        launchRequest({ apiService.getGenerateVisitorToken() }, generateVisitorTokenResult)
    }

    /**
     * When not logged in this returns before any request, so imResultBean receives nothing from
     * this call.
     */
    fun getIMUsersig() {
        if (!isLoggedIn()) {
            return
        }
        // Passes false here, where the write operations above pass true.
        launchRequest({ apiService.getIMUsersig() }, imResultBean, false, "")
    }

    /**
     * The name is escaped with backticks and the nullable array is forwarded as is, null included.
     */
    fun getImConfigs(`type`: Array<String>?) {
        launchRequest({ apiService.getImConfigs(`type`) }, imConfigsBeanResult)
    }

    fun getScreenOnAds() {
        launchRequest({ apiService.getScreenOnAds() }, getScreenOnAdsResult)
    }

    fun getServerPreloadImages() {
        // Writes into preloadImagesBeanBean; observers must watch that field name.
        launchRequest({ apiService.getServerPreloadImages() }, preloadImagesBeanBean, false, "")
    }

    /**
     * Paging values are forwarded without checks, and null server_id or prop_id reach the API
     * unchanged.
     */
    fun getServerProps(prop_type: Int, server_id: String?, page: Int, page_size: Int, prop_id: String?) {
        launchRequest({ apiService.getServerProps(prop_type, server_id, page, page_size, prop_id) }, getPropBeanResult, false, "")
    }

    fun getUserAccount(userId: String) {
        launchRequest({ apiService.getUserAccount(userId) }, getUserAccountResult)
    }

    /**
     * Lifting a ban posts to cancleBanTalkingBean, while imposing one posts to banTalkingBean, so
     * each outcome can be observed separately.
     */
    fun goCancleUserBanTalking(sID:String, uid:String) {
        launchRequest({ apiService.goCancleUserBanTalking(sID,uid) },cancleBanTalkingBean, true, "")
    }

    fun goUserBanTalking(sID:String, uid:String,ban_time: String) {
        launchRequest({ apiService.goUserBanTalking(sID,uid,ban_time) },banTalkingBean, true, "")
    }

    fun notificationClick(notificationId: String) {
        launchRequest({ apiService.notificationClick(notificationId) }, notificationPostResult)
    }

    fun parsePullNewUrl(shortUrl: String) {
        launchRequest({ apiService.parsePullNewUrl(shortUrl) }, pullNewActivityResult)
    }

    /**
     * The body object is passed through without being copied here, so changes a caller makes to it
     * before the lambda runs would be sent.
     */
    fun postUserSet(body: UserSetBody) {
        launchRequest({ apiService.postUserSet(body) }, userSetResult)
    }

    /**
     * Supplies only a third argument, leaving launchRequest's fourth parameter at its default.
     */
    fun readVipMemberLevel() {
        launchRequest({ apiService.readVipMemberLevel() }, readVipMemberLevelResult, false)
    }

    /**
     * The version string is sent as given; upgradeCheckResult carries whatever UpgradeCheckBean
     * the server returns.
     */
    fun upgradeCheck(version: String) {
        launchRequest({ apiService.upgradeCheck(version) }, upgradeCheckResult)
    }

    /**
     * The result goes to userPageInfo, which lacks the Result suffix the other fields use.
     */
    fun getUserPageInfo(userID: String) {
        launchRequest({ apiService.getUserPageInfo(userID) }, userPageInfo, false, "")
    }


}
