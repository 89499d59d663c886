/*
 * Turns each circle or server screen action into a single call. Every method wraps one request
 * function in a lambda and hands it to launch (or to launchFlow, in checkGamePage) together with
 * one of the MutableLiveData fields declared here, which the screen observes. Most calls pass the
 * loading-dialog flag and an empty loading message positionally after the block and result. Calls
 * that pass only block and result leave those settings to launch's defaults. Several methods
 * return before launching when an identifier is null, blank or empty, or when a list is empty. No
 * field is targeted by more than one method except atAllTimes.
 */
package com.galrodex.zaldador.ui.server

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.ui.server.leftPanel.bean.AtAllTimesBean
import com.galrodex.model.bean.ChannelMemberListBean
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.ChivalrousConfigsBean
import com.galrodex.model.bean.CircleForMoreV3
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.DayWelfareBean
import com.galrodex.model.bean.DiscoverPageBean
import com.galrodex.model.bean.DropChivalrousBean
import com.galrodex.model.bean.GroupV2
import com.galrodex.model.bean.H5ActivityList
import com.galrodex.model.bean.IdBean
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.MeetingGift
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.model.bean.ReceivingGiftsBean
import com.galrodex.model.bean.ReportTypeBean
import com.galrodex.model.bean.ServerIdentityGroup
import com.galrodex.model.bean.ServerListBean
import com.galrodex.model.bean.ServerMemberNicknameListBean
import com.galrodex.model.bean.SubscribeCircleBean
import com.galrodex.model.bean.TopMessageBean
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.galrodex.model.bean.VipAdFreeBean
import com.galrodex.model.bean.WelfareConfigBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.launch
import com.galrodex.mvvm.ext.launchFlow
import com.galrodex.mvvm.state.ResultState

/**
 * Declares no state beyond its LiveData fields and the isJoinCircle flag, so calling a method
 * again simply starts another launch against the same field.
 */
class CircleViewModel : BaseViewModel() {

    var createCircleResult: MutableLiveData<ResultState<IdBean>> = MutableLiveData()

    var updateServerNickNameResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    /**
     * Targeted by getDrawerCircleList, not by a method named after this field.
     */
    var getCircleListResult: MutableLiveData<ResultState<ServerListBean>> = MutableLiveData()

    var reportResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var reportTypeBeanResult: MutableLiveData<ResultState<ReportTypeBean>> = MutableLiveData()

    var groupV2Result: MutableLiveData<ResultState<GroupV2>> = MutableLiveData()

    var getGroupMemberResult: MutableLiveData<ResultState<ChannelMemberListBean>> = MutableLiveData()

    var groupMsgRecallResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var getInviteLinkResult: MutableLiveData<ResultState<InviteLinkBean>> = MutableLiveData()

    var getInviteLinkForImResult: MutableLiveData<ResultState<InviteLinkBean>> = MutableLiveData()

    var channelMsgOptResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var channelMsgOptAndNotModifyResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var addFollowChannelResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var cancleFollowChannelResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var hideTopMsgResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var topMessageBeanResult: MutableLiveData<ResultState<TopMessageBean>> = MutableLiveData()

    var receivingGiftsResult: MutableLiveData<ResultState<ReceivingGiftsBean>> = MutableLiveData()

    /**
     * Has the same CircleV3 type as getServiceDetailResult but is targeted only by
     * getCircleServerPage, so the two page loads reach observers through separate fields.
     */
    var circleServerPageResult: MutableLiveData<ResultState<CircleV3>> = MutableLiveData()

    var ServerMemberNicknameListBeanResult: MutableLiveData<ResultState<ServerMemberNicknameListBean>> = MutableLiveData()

    var checkLinkResult: MutableLiveData<ResultState<CheckLinkBean>> = MutableLiveData()

    var discoverPageBeanResult: MutableLiveData<ResultState<DiscoverPageBean>> = MutableLiveData()

    var getChivalrousConfigsResult: MutableLiveData<ResultState<ChivalrousConfigsBean>> = MutableLiveData()

    var dropChivalrousOrderResult: MutableLiveData<ResultState<DropChivalrousBean>> = MutableLiveData()

    var getSubscribeCircleResult: MutableLiveData<ResultState<SubscribeCircleBean>> = MutableLiveData()

    var getMeetingGiftResult: MutableLiveData<ResultState<MeetingGift>> = MutableLiveData()

    /**
     * Targeted by receiveMeetingGift; the field spells the verb differently, so search for both
     * spellings when tracing it.
     */
    var recieveMeetingGiftResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var setBatchCircleSubscribeResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var getDayWelfareResult: MutableLiveData<ResultState<DayWelfareBean>> = MutableLiveData()

    var subscribeNoticeResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var dayWelfareSignResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var dayWelfareSupplementarySignResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var getWelfareConfigResult: MutableLiveData<ResultState<WelfareConfigBean>> = MutableLiveData()

    var vipAdFreeResult: MutableLiveData<ResultState<VipAdFreeBean>> = MutableLiveData()

    var pullNewActivityResult: MutableLiveData<ResultState<PullNewActivity>> = MutableLiveData()

    var h5ActivityResult: MutableLiveData<ResultState<H5ActivityList>> = MutableLiveData()

    /**
     * Targeted by getServerPage, while getServerDetailPage targets getCircleForMoreV3Result below;
     * the field names do not line up with the method names.
     */
    var getServiceDetailResult: MutableLiveData<ResultState<CircleV3>> = MutableLiveData()

    var getCircleForMoreV3Result: MutableLiveData<ResultState<CircleForMoreV3>> = MutableLiveData()

    var updateChannelMemberMstTipResult: MutableLiveData<ResultState<UpdateChannelNotifyBean>> = MutableLiveData()

    /**
     * Declared val unlike the others. It receives states from both atAllSuccess and
     * getLeftAtTimes, and an observer cannot tell from the field alone which call a given state
     * came from.
     */
    val atAllTimes: MutableLiveData<ResultState<AtAllTimesBean>> = MutableLiveData()

    /**
     * Targeted by getChannelIdentityGroups, which sends a channel id even though the field name
     * says server.
     */
    var getServerIdentityGroupsResult: MutableLiveData<ResultState<ServerIdentityGroup>> = MutableLiveData()

    var guideActivityResult: MutableLiveData<ResultState<MineActivity>> = MutableLiveData()

    /**
     * Set directly by checkGamePage rather than through launch; a success state carries the roleId
     * argument, not a value read from the response.
     */
    var checkGamePageResult: MutableLiveData<ResultState<String>> = MutableLiveData()

    var isJoinCircle = false

    /**
     * Passes only the named block and result, so the dialog flag and loading message fall back to
     * launch's defaults.
     */
    fun getChannelIdentityGroups(channel_id: String){
        launch(
            block = { getChannelIdentityGroupsRequest(channel_id) },
            result = getServerIdentityGroupsResult
        )
    }

    /**
     * Runs without a loading dialog, as does cancleFollowChannel. The two target separate fields,
     * so a screen observing one does not receive the other's outcome.
     */
    fun addFollowChannel(channel_id: String, im_group_id: String){
        launch(
            block = { addFollowChannelRequest(channel_id, im_group_id) },
            result = addFollowChannelResult,
            showDialog = false,
            loadingMessage = ""
        )
    }

    fun cancleFollowChannel(channel_id: String, im_group_id: String) {
        launch(
            block = { cancleFollowChannelRequest(channel_id, im_group_id) },
            result = cancleFollowChannelResult,
            showDialog = false,
            loadingMessage = ""
        )
    }

    /**
     * The dialog stays off unless the caller passes true; the list is delivered through
     * getCircleListResult.
     */
    fun getDrawerCircleList(isShowDialog: Boolean = false) {
        launch(
            block = { getDrawerCircleListRequest() },
            result = getCircleListResult,
            showDialog = isShowDialog,
            loadingMessage = ""
        )
    }

    /**
     * Shows the loading dialog. The arguments follow launch's order of block, result, showDialog
     * and loadingMessage, matching the named calls above.
     */
    fun createServer(circleName: String,
                     avatar: String,
                     background: String,
                    template: Int){
        launch(
            { createServerRequest(circleName, avatar, background, template)},
            createCircleResult,
            true,
            ""
        )
    }

    /**
     * conversation_id and serverId are nullable with empty-string defaults, so reportRequest can
     * receive null, the default or a real id for each; images may also be null.
     */
    fun report(object_id: String,
               object_type: String,
               type_id: Int,
               images: Array<String>?,
               reason: String,
               conversation_id: String? = "",
               serverId: String?  = ""){
        launch(
            { reportRequest(object_id, object_type,
                type_id, images, reason, conversation_id, serverId ) },
            reportResult,
            true,
            ""
        )
    }

    fun getReportTypeListReq(){
        launch(
            { getReportTypeListReqRequest() },
            reportTypeBeanResult,
            true,
            ""
        )
    }

    /**
     * biz has no default but follows the defaulted isShowDialog, so a caller relying on the dialog
     * default must pass biz by name, e.g. getGroupInfo(id, type, biz = 1).
     */
    fun getGroupInfo(id: String, type: Int, isShowDialog: Boolean = false,biz:Int){
        launch(
            { getGroupInfoRequest(id, type, biz) },
            groupV2Result,
            isShowDialog,
            ""
        )
    }

    /**
     * The request takes biz before channel_type, the reverse of this method's parameter order, so
     * keep that swap when changing either signature. When the caller omits biz, it goes out as 0.
     */
    fun getGroupMember(gid: String, cursor: String, limit: Int, type: Int, channel_type: Int,biz:Int = 0) {
        launch(
            { getGroupMemberRequest(gid, cursor, limit, type,biz,channel_type) },
            getGroupMemberResult,
            false,
            ""
        )
    }

    /**
     * 发送消息撤回
     */
    fun groupMsgRecall(gid: String, msg_seq: Long, biz:Int,fromAccountId:String?) {
        // fromAccountId is nullable and forwarded unchanged; no dialog is shown.
        launch(
            { groupMsgRecallRequest(gid, msg_seq,biz,fromAccountId) },
            groupMsgRecallResult,
            false,
            ""
        )
    }

    /**
     * getInviteLink and getInviteLinkForIMCopy call different requests and target different
     * fields, so an observer of one never receives the other's link.
     */
    fun getInviteLink(cid: String) {
        launch(
            { getInviteLinkRequest(cid) },
            getInviteLinkResult,
            false,
            ""
        )
    }
    fun getInviteLinkForIMCopy(cid: String) {
        launch(
            { getInviteLinkForIMCopyRequest(cid) },
            getInviteLinkForImResult,
            false,
            ""
        )
    }

    /**
     * 处理群消息设置
     */
    fun channelMsgOpt(
        msg_id: String, msg_type: Int,
        msg_opt: Int, server_id: String,
        channel_id: String, recall_type: Int,
        group_id: String, msg_seq: Long,
        msg_extra: String, custom_msg_type: Int
    ) {
        // Forwards all ten arguments in their declared order and shows no dialog.
        launch(
            {
                channelMsgOptRequest(
                    msg_id,
                    msg_type,
                    msg_opt,
                    server_id,
                    channel_id,
                    recall_type,
                    group_id,
                    msg_seq,
                    msg_extra,
                    custom_msg_type
                )
            },
            channelMsgOptResult,
            false,
            ""
        )
    }

    /**
     * 取消顶像
     */
    fun hideTopMsg(conversation_id: String) {
        launch(
            { hideTopMsgRequest(conversation_id) },
            hideTopMsgResult,
            false,
            ""
        )
    }

    /**
     * 获取置顶消息
     */
    fun getConversationInfo(group_id: String) {
        // Delivers through topMessageBeanResult, whose name differs from this method's.
        launch(
            { getConversationInfoRequest(group_id) },
            topMessageBeanResult,
            false,
            ""
        )
    }

    /**
     * 获取收到的礼物
     */
    fun getReceivedGift(user_id: String, give_user_id: String,isShowDialog: Boolean = false) {
        // The dialog is caller-controlled and off by default.
        launch(
            { getReceivedGiftRequest(user_id, give_user_id) },
            receivingGiftsResult,isShowDialog,
            ""
        )
    }

    fun updateServerNickName(id: String, nickname: String){
        launch(
            { updateServerNickNameRequest(id, nickname) },
            updateServerNickNameResult,
            true,
            ""
        )
    }

    /**
     * A blank serverId, including a whitespace-only one such as "  ", returns before any request.
     * layoutVersion may be null and defaults to 0.
     */
    fun getCircleServerPage(serverId: String, isShowDialog: Boolean = false, layoutVersion: Int? = 0) {
        if (serverId.isBlank()) return
        launch(
            { getCircleServerPageRequest(serverId, layoutVersion) },
            circleServerPageResult, isShowDialog,
            ""
        )
    }

    fun getServerMemberNicknameList(server_id: String, user_ids: Array<String>?) {
        launch(
            { getServerMemberNicknameListRequest(server_id, user_ids) },
            ServerMemberNicknameListBeanResult,
            false,
            ""
        )
    }

    /**
     * Passes only block and result, so launch's defaults decide the dialog.
     */
    fun checkLink(reqType: Int, link: String) {
        launch(
            { checkLinkRequest(reqType, link) },
            checkLinkResult
        )
    }

    fun getRecommendFriendList(serverId: String) {
        launch(
            { getRecommendFriendListRequest(serverId) },
            discoverPageBeanResult,
            false,
            ""
        )
    }

    fun getChivalrousConfigs(
        circleId: String?
    ) {
        launch(
            { getChivalrousConfigsRequest(circleId) },
            getChivalrousConfigsResult
        )
    }

    /**
     * Returns early when circleId or command is null or blank. After that check Kotlin smart-casts
     * both to non-null String for the request, while channelId may still be null.
     */
    fun dropChivalrousOrder(circleId: String?, command: String?, channelId: String?) {
        if (circleId.isNullOrBlank() || command.isNullOrBlank()) return
        launch(
            { dropChivalrousOrderRequest(circleId, command, channelId) },
            dropChivalrousOrderResult
        )
    }

    /**
     * [visitor_circle_ids] 客态频道卡片列表
     */
    fun getSubscribeCircle(
        needRecommend: Boolean,
        visitor_circle_ids: Array<String>? = null
    ) {
        launch(
            {
                getSubscribeCircleRequest(
                    needRecommend,
                    visitor_circle_ids
                )
            },
            getSubscribeCircleResult
        )
    }

    fun getMeetingGift(
        server_id:String
    ){
        launch(
            { getMeetingGiftRequest(server_id) },
            getMeetingGiftResult,
            false,
            ""
        )
    }

    fun receiveMeetingGift( gift_id:String, server_id:String ,role_id:String, zone:String, world_id:Int){

        launch(
            { receiveMeetingGiftRequest(gift_id,server_id,role_id,zone,world_id) },
            recieveMeetingGiftResult,
            false,
            ""
        )
    }

    fun setBatchCircleSubscribe(circleIds: ArrayList<String>?) {
        // Elvis binds tighter than >, so this reads (circleIds?.size ?: 0) > 0. A null list
        // becomes 0 and is skipped, an empty list is skipped, and a list with one id launches.
        if (circleIds?.size ?: 0 > 0) launch(
            { setBatchCircleSubscribeRequest(circleIds) },
            setBatchCircleSubscribeResult
        )
    }

    fun getDayWelfare(serverId: String){
        // The trailing comma leaves the dialog flag and message to launch's defaults.
        launch(
            { getDayWelfareRequest(serverId) },
            getDayWelfareResult,
        )
    }

    /**
     * circleId may be null and is passed through without a check.
     */
    fun subscribeNotice(bizType: Int, active: Int, circleId: String?) {
        launch(
            { subscribeNoticeRequest(bizType, active, circleId) },
            subscribeNoticeResult
        )
    }

    /**
     * Does nothing for a null or blank circleId; the return@dayWelfareSign label leaves the whole
     * method from inside let.
     */
    fun dayWelfareSign(circleId: String?, way: Int = 0) {
        circleId?.let {
            if (it.isBlank()) return@dayWelfareSign
            // All values are sent as strings. With the default way of 0, the map is server_id, way
            // "0" and is_makeup "false".
            val map = hashMapOf<String, String>()
            map["server_id"] = it
            map["way"] = way.toString()
            map["is_makeup"] = "false"

            launch(
                { dayWelfareSignRequest(map) },
                dayWelfareSignResult
            )
        }
    }

    fun dayWelfareSupplementarySign(
        circleId: String?,
        day: Int,
        type: Int
    ) {
        circleId?.let {
            if (it.isBlank()) return@dayWelfareSupplementarySign
            val map = hashMapOf<String, String>()
            map["server_id"] = it
            // Unlike dayWelfareSign, way is fixed to "1" and is_makeup to "true". A day of 3 and a
            // type of 2 go out as "3" and "2".
            map["way"] = "1"
            map["is_makeup"] = "true"
            map["day"] = day.toString()
            map["type"] = type.toString()

            launch(
                { dayWelfareSupplementarySignRequest(map) },
                dayWelfareSupplementarySignResult
            )
        }
    }

    fun getWelfareConfig(
        circleId: String?,
        queryType: Int,
        clearMqtt: Boolean,
        layoutVersion: Int? = 0
    ) {
        circleId?.let {
            // Blank ids return before launching. The request receives the non-null it, not the
            // nullable circleId.
            if (it.isBlank()) return@getWelfareConfig
            launch(
                {
                    getWelfareConfigRequest(
                        it,
                        queryType,
                        clearMqtt,
                        layoutVersion
                    )
                },
                getWelfareConfigResult
            )
        }
    }

    fun vipAdFree(
        circleId: String?,
        module: Int,
        wheelLotteryId: Int? = 0,
        cycleDay: Int = 0
    ) {
        // There is no guard here: a null circleId and a null wheelLotteryId are forwarded as they
        // are.
        launch(
            {
                vipAdFreeRequest(
                    circleId,
                    module,
                    wheelLotteryId,
                    cycleDay
                )
            },
            vipAdFreeResult
        )
    }

    fun parsePullNewUrl(shortUrl: String) {
        launch(
            { parsePullNewUrlRequest(shortUrl) },
            pullNewActivityResult
        )
    }

    fun getHomeH5ActivityLists(serverId: String) {
        launch(
            { getHomeH5ActivityListsRequest(serverId) },
            h5ActivityResult
        )
    }

    /**
     * Targets getCircleForMoreV3Result, not getServiceDetailResult.
     */
    fun getServerDetailPage(id: String) {
        launch(
            { getServerDetailPageRequest(id) },
            getCircleForMoreV3Result,
            false,
            ""
        )
    }
    fun getServerPage(id: String,showLoading:Boolean=false){
        // TextUtils.isEmpty only catches a zero-length id, so "  " still launches here, unlike
        // getCircleServerPage, which returns on blank.
        if (TextUtils.isEmpty(id)) return
        launch(
            { getServerPageRequest(id) },
            getServiceDetailResult,
            showLoading,
            ""
        )
    }

    /**
     * Shows the loading dialog, unlike most other channel calls here.
     */
    fun updateChannelMemberMstTip(id: String,msg_tip:Int,biz:Int) {
        launch(
            { updateChannelMemberMstTipRequest(id,msg_tip,biz) },
            updateChannelMemberMstTipResult,
            true,
            ""
        )
    }
    //频道@全体成员，发送成功后调用
    fun atAllSuccess(server_id: String) {
        // Shares atAllTimes with getLeftAtTimes, so observers of that field receive the states of
        // both calls.
        launch(
            { atAllSuccessRequest(server_id) },
            atAllTimes,
        )
    }

    fun getLeftAtTimes(server_id: String) {
        launch(
            { getLeftAtTimesRequest(server_id) },
            atAllTimes,
        )
    }

    fun getGuideActivity(serverId: String){
        launch(
            { getGuideActivityRequest(serverId) },
            guideActivityResult,
        )
    }

    fun checkGamePage(serverId: String, userId: String, roleId: String){
        // Uses launchFlow with explicit success and error callbacks that set
        // checkGamePageResult.value. LiveData's setValue must run on the main thread, so these
        // callbacks have to be invoked there.
        launchFlow(
            { checkGamePageRequest(serverId, userId, roleId) },
            {checkGamePageResult.value = ResultState.onAppSuccess(roleId)},
            {checkGamePageResult.value = ResultState.onAppError(it)},
        )
    }
}
