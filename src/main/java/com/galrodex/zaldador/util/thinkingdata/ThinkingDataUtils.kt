/*
 * Builds analytics event payloads and passes them to ThinkingDataManager.track, under event names
 * from ThinkingTrack or under literal strings. Most methods take a fresh property object from
 * ThinkingDataManager.createProperties, add a few caller values, and send it at once; the object
 * keeps no fields of its own between calls. Page-level events go through trackPageClick and
 * trackPageVisit, which fill fixed keys such as PageID, ContentType and VisibilityInfo. Those two
 * skip null or blank strings through putOptionalString and log a debug line when an id has no
 * digit. Structured detail travels as a VisibilityInfo string built by
 * ConversionEntityUtils.buildJsonString, while logBusinessStep reports through MobclickAgent and
 * TUIChatLog instead.
 */
package com.galrodex.zaldador.util.thinkingdata

import android.text.TextUtils
import com.galrodex.zaldador.constant.UmEventConstant
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.ActivityV1
import com.galrodex.mvvm.base.appContext
import com.galrodex.mvvm.util.DkLogUtils
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject

object ThinkingDataUtils {

    /**
     * Each argument is optional. The string ids go through putOptionalString, so null or blank
     * ones are left out, and the ints go through putOptionalInt, which drops only null. For
     * example, serverID "", channelID "7", way 0 and rankingID null send channelID "7" and way 0
     * only.
     */
    fun trackRankingWay(serverID: String?, channelID: String?, way: Int?, rankingID: Int?) {
        val properties = ThinkingDataManager.createProperties().apply {
            putOptionalString(this, "serverID", serverID)
            putOptionalString(this, "channelID", channelID)
            putOptionalInt(this, "rankingID", rankingID)
            putOptionalInt(this, "way", way)
        }
        ThinkingDataManager.track(ThinkingTrack.rankingWay, properties)
    }

    fun trackUserObject(userId: String?) {
        // A null id sends nothing, but an empty string is still sent under "object".
        // trackUserObjectId uses the same key for a different event and has no guard.
        if (userId == null) return

        val properties = ThinkingDataManager.createProperties().apply {
            put("object", userId)
        }
        ThinkingDataManager.track(ThinkingTrack.addFriendPageAddFriendButtonClick, properties)
    }

    fun trackOpenTeamHallIM(nameID: String) {
        // nameID is put directly, so an empty string is still sent, unlike the putOptionalString
        // path.
        val properties = ThinkingDataManager.createProperties().apply {
            put("nameID", nameID)
        }
        ThinkingDataManager.track(ThinkingTrack.openTeamHallIM, properties)
    }

    fun trackContentOpen(contentName: String?, contentType: String?, visibilityInfo: String?) {
        // The page name and id are fixed for this event, and only the content fields come from the
        // caller. Passing eventId "" means no EventID key is written, because putOptionalString
        // drops blank values; action and result take trackPageClick's defaults.
        val eventLabel = EventPageProperties.contentOpenPageName()
        val eventCode = EventPageProperties.contentOpenPageId()

        trackPageClick(
            eventId = "",
            pageName = eventLabel,
            pageId = eventCode,
            contentName = contentName,
            contentType = contentType,
            visibilityInfo = visibilityInfo
        )
    }

    /**
     * Does nothing when the value or the object is null. Zero and negative numbers are kept,
     * whereas the string variant also drops blank text.
     */
    private fun putOptionalInt(jsonObj: JSONObject?, name: String, value: Int?) {
        value?.let {
            if (null != jsonObj) {
                jsonObj.put(name, it)
            }
        }
    }

    fun trackChatRoomListExposure(serverID: String?) {
        // Only null is rejected here, so an empty serverID is still reported.
        if (serverID == null) return

        val properties = ThinkingDataManager.createProperties().apply {
            put("serverID", serverID)
        }
        ThinkingDataManager.track(ThinkingTrack.chatRoomListPageExposure, properties)
    }

    /**
     * The default commend of 2 is the same number as CommendType.NOT_IS_COMMEND.type, and callers
     * pass CommendType values as raw ints.
     */
    fun trackCommend(
        serverId: String?, channelId: String?, type: Int?,
        commend: Int = 2
    ) {
        // All three values must be non-null, or the openChannel event is skipped entirely with no
        // log.
        if (serverId != null && channelId != null && type != null) {
            val properties = ThinkingDataManager.createProperties().apply {
                put(ThinkingProperties.serverIdKey, serverId)
                put(ThinkingProperties.channelIdKey, channelId)
                put(ThinkingProperties.typeKey, type)
                // This key is a literal with a capital C, not one of the ThinkingProperties keys
                // used on the lines above.
                put("Commend", commend)
            }
            ThinkingDataManager.track(ThinkingTrack.openChannel, properties)
        }
    }

    fun trackButtonNumber(buttonID: Int, number: String) {
        // Both values are required by the signature and are always sent, including an empty number
        // string.
        val properties = ThinkingDataManager.createProperties().apply {
            put("buttonID", buttonID)
            put("number", number)
        }
        ThinkingDataManager.track(ThinkingTrack.registerClick, properties)
    }

    fun trackSwitch(serverID: String?, switchValue: Int) {
        val properties = ThinkingDataManager.createProperties().apply {
            // serverID is optional here, while switch is always written, so the event fires even
            // without a server.
            serverID?.let {
                put("serverID", it)
            }
            put("switch", switchValue)
        }
        ThinkingDataManager.track(ThinkingTrack.phoneAuthority, properties)
    }

    /**
     * Null input sends nothing. The event name is a literal string rather than a ThinkingTrack
     * constant, and the same "logStr" key is shared by trackMessageTabLog, trackMqttLog and
     * trackVideoPlayLog, which differ only in event name.
     */
    fun trackTabCircleLog(logStr: String?) {
        if (logStr == null) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("logStr", logStr)
        }
        ThinkingDataManager.track("TabCircleRequest", properties)
    }

    fun trackServerState(serverId: String?, state: Int) {
        // Blank ids such as "  " are rejected as well, stricter than the plain null checks
        // elsewhere. After this check Kotlin smart-casts serverId to non-null for the put below.
        if (serverId.isNullOrBlank()) {
            return
        }
        val properties = ThinkingDataManager.createProperties().apply {
            put(ThinkingProperties.serverIdKey, serverId)
            put("state", state)
        }
        ThinkingDataManager.track(ThinkingTrack.roleSelectClick, properties)
    }

    fun trackNameId(nameID: String) {
        val properties = ThinkingDataManager.createProperties().apply {
            put("nameID", nameID)
        }
        ThinkingDataManager.track(ThinkingTrack.cardMessagesClick, properties)
    }

    /**
     * Reports a click on the operations slot. trackOperationsPositionExposure sends the same "url"
     * key to the matching exposure event.
     */
    fun trackUrl(url: String?) {
        if (url == null) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("url", url)
        }
        ThinkingDataManager.track(ThinkingTrack.operationsPosition1Click, properties)
    }

    fun trackMessageTabLog(logStr: String?) {
        if (logStr == null) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("logStr", logStr)
        }
        ThinkingDataManager.track("MessageTabLogic", properties)
    }

    /**
     * Goes to MobclickAgent under UmEventConstant.eventKey, not through ThinkingDataManager. The
     * step string is prefixed with the cached uid, so uid "42" and step "login" give "42, login".
     */
    fun logBusinessStep(logicalStep: String?) {
        logicalStep ?: return
        // runCatching swallows any exception from reading the uid or sending the event, so a
        // failure here never reaches the caller.
        runCatching {
            val userId = CacheUtil.getUid()
            val eventObject = mapOf(
                "userId" to userId,
                "logicalStep" to "$userId, $logicalStep"
            )
            MobclickAgent.onEventObject(appContext, UmEventConstant.eventKey, eventObject)
        }
        // This log line sits outside runCatching, so it is written even when the send above
        // failed.
        TUIChatLog.i("ThinkingDataUtils", "${UmEventConstant.eventKey} --> tdIMBusinessLogic ---> $logicalStep")
    }

    fun trackReceiveId(receiveID: String) {
        // The key comes from ThinkingProperties.receiveIdKey, so the wire name depends on that
        // constant and not on the parameter name.
        val properties = ThinkingDataManager.createProperties().apply {
            put(ThinkingProperties.receiveIdKey, receiveID)
        }
        ThinkingDataManager.track(ThinkingTrack.openIM, properties)
    }

    fun trackButtonServer(buttonId: Int, serverID: String?) {
        val eventLabel = EventPageProperties.buttonServerPageName()
        val eventCode = EventPageProperties.buttonServerPageId()
        // Page and content ids are fixed for this button. The action and result passed here equal
        // trackPageClick's defaults, and the button id and server travel together inside
        // VisibilityInfo rather than as top-level keys.
        trackPageClick(
            eventId = "",
            pageName = eventLabel,
            pageId = eventCode,
            contentName = EventContentProperties.eventLabel539,
            contentType = EventContentProperties.eventId539,
            actionName = EventActionProperties.labelOne,
            actionId = EventActionProperties.codeOne,
            result = EventResultProperties.successValue,
            visibilityInfo = ConversionEntityUtils.buildJsonString("ButtonID" to buttonId, "serverID" to serverID)
        )
    }

    fun trackButtonId(buttonID: Int) {
        // Sends the guard list click; trackButtonType sends the same buttonID plus a type to the
        // guardClick event.
        val properties = ThinkingDataManager.createProperties().apply {
            put("buttonID", buttonID)
        }
        ThinkingDataManager.track(ThinkingTrack.guardListClick, properties)
    }

    fun trackServerId(serverID: String?) {
        // trackServerId, trackServerLeave and trackServerOpen share one shape, a null-guarded
        // "serverID", and differ only in the event they report.
        if (serverID == null) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("serverID", serverID)
        }
        ThinkingDataManager.track(ThinkingTrack.activityListExposure, properties)
    }

    fun trackUserObjectId(userId: String) {
        // userId is non-null by type, so no guard is needed, unlike trackUserObject.
        val properties = ThinkingDataManager.createProperties().apply {
            put("object", userId)
        }
        ThinkingDataManager.track(ThinkingTrack.addFriendPageHeadClick, properties)
    }

    fun trackButtonType(buttonID: Int, type: Int) {
        val properties = ThinkingDataManager.createProperties().apply {
            put("buttonID", buttonID)
            put("type", type)
        }
        ThinkingDataManager.track(ThinkingTrack.guardClick, properties)
    }

    fun trackWay(way: Int) {
        // The way value is always written, with 0 included, since it is a non-null Int.
        val properties = ThinkingDataManager.createProperties().apply {
            put("way", way)
        }
        ThinkingDataManager.track(ThinkingTrack.giftPopupsExposure, properties)
    }

    fun trackServerLeave(serverID: String?) {
        if (serverID == null) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("serverID", serverID)
        }
        ThinkingDataManager.track(ThinkingTrack.welfareListExposure, properties)
    }

    fun trackServerOpen(serverID: String?) {
        if (serverID == null) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("serverID", serverID)
        }
        ThinkingDataManager.track(ThinkingTrack.shortcutClick, properties)
    }

    fun trackOfficialIm(officialIMID: String) {
        val properties = ThinkingDataManager.createProperties().apply {
            put("officialIMID", officialIMID)
        }
        ThinkingDataManager.track(ThinkingTrack.openOfficialIM, properties)
    }

    /**
     * Every property is optional and dropped when null, but the pageStay event is sent even if all
     * four are null. The key casing here, "Scene", "StayDuration" and "VisibilityInfo", differs
     * from the lower-case "serverID".
     */
    fun trackStayDuration(
        scene: Int?, stayDuration: Double?, serverID: String? = null,
        visibilityInfo: String? = null
    ) {
        val properties = ThinkingDataManager.createProperties().apply {
            scene?.let { put("Scene", it) }
            serverID?.let { put("serverID", it) }
            stayDuration?.let { put("StayDuration", it) }
            visibilityInfo?.let { put("VisibilityInfo", it) }
        }
        ThinkingDataManager.track(ThinkingTrack.pageStay, properties)
    }

    fun trackActivityDuration(
        pageID: String?, pageName: String?, ActivityID: String, Duration: String, serverID: String?
    ) {
        trackPageClick(
            eventId = "",
            pageName = pageName,
            pageId = pageID,
            contentName = EventContentProperties.eventLabel544,
            contentType = EventContentProperties.eventId544,
            actionName = EventActionProperties.labelOne,
            actionId = EventActionProperties.codeOne,
            result = EventResultProperties.successValue,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "ActivityID" to ActivityID,
                "Duration" to Duration,
                "serverID" to serverID
            )
        )
    }

    fun trackVerifyCode(buttonId: Int, number: String, code: String) {
        // All three values are required and sent as given, with no blank filtering.
        val properties = ThinkingDataManager.createProperties().apply {
            put("buttonID", buttonId)
            put("number", number)
            put("code", code)
        }
        ThinkingDataManager.track(ThinkingTrack.verificationCodeClick, properties)
    }

    fun trackErrorMsg(errorMsg: String?) {
        // A null message still sends the event, just without the errorMsg key.
        val properties = ThinkingDataManager.createProperties().apply {
            errorMsg?.let { put("errorMsg", it) }
        }
        ThinkingDataManager.track(ThinkingTrack.tencentCaptchaError, properties)
    }

    /**
     * reportKey is used as the event name itself, so callers pick the event.
     */
    fun trackAdReport(
        reportKey: String?, serverId: String?, errCode: Int?,
        extraInfo: Map<String, String>?
    ) {
        // All three of reportKey, serverId and errCode must be present, or nothing is reported.
        if (serverId == null || errCode == null || reportKey == null) return

        val properties = ThinkingDataManager.createProperties().apply {
            put(ThinkingProperties.serverIdKey, serverId)
            // The error code is stored under the result key, so a success report would carry
            // whatever code the caller uses for success.
            put(ThinkingProperties.resultKey, errCode)
            // Each extra is copied only when its key exists in the map, and a null map adds
            // nothing. For example, a map holding only "ecpm" adds just the pre-ecpm key.
            extraInfo?.get("ecpm")?.let {
                put(ThinkingProperties.preEcpmKey, it)
            }
            extraInfo?.get("network_name")?.let {
                put(ThinkingProperties.networkNameKey, it)
            }
            extraInfo?.get("module")?.let {
                put(ThinkingProperties.adsSceneKey, it)
            }
            extraInfo?.get("load_id")?.let {
                put(ThinkingProperties.loadIdKey, it)
            }
        }
        ThinkingDataManager.track(reportKey, properties)
    }

    fun trackQuickLoginError(errorMsg: String) {
        // The message is required and sent even when empty.
        val properties = ThinkingDataManager.createProperties().apply {
            put("errorMsg", errorMsg)
        }
        ThinkingDataManager.track(ThinkingTrack.quickLoginError, properties)
    }

    fun trackNumber(number: String) {
        val properties = ThinkingDataManager.createProperties().apply {
            put("number", number)
        }
        ThinkingDataManager.track(ThinkingTrack.verificationCodeExposure, properties)
    }

    fun trackImCallbackError(errMsg: String?) {
        // TextUtils.isEmpty stops null and "", but a whitespace-only message is still reported,
        // unlike trackExceptionMsg.
        if (TextUtils.isEmpty(errMsg)) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("imCallBackError", errMsg)
        }
        ThinkingDataManager.track(ThinkingTrack.imCallBackError, properties)
    }

    fun trackExceptionMsg(exceptionStr: String?) {
        // isNullOrBlank also rejects whitespace-only text, so "  " is not reported.
        if (exceptionStr.isNullOrBlank()) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("exceptionMsg", exceptionStr)
        }
        ThinkingDataManager.track(ThinkingTrack.catchExceptionKey, properties)
    }

    fun trackMqttLog(logStr: String?) {
        if (logStr == null) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("logStr", logStr)
        }
        ThinkingDataManager.track("MqttManager", properties)
    }

    fun trackVideoPlayLog(logStr: String?) {
        if (logStr == null) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("logStr", logStr)
        }
        ThinkingDataManager.track("VideoPlayTest", properties)
    }

    fun trackRequestError(uploadStr: String) {
        // The raw string is sent under "request_error" with no length or blank check.
        val properties = ThinkingDataManager.createProperties().apply {
            put("request_error", uploadStr)
        }
        ThinkingDataManager.track(ThinkingTrack.requestError, properties)
    }

    fun trackReadModeStatus(uploadStr: String) {
        // The caller must pre-combine both statuses into the one string sent here.
        val properties = ThinkingDataManager.createProperties().apply {
            put("readModeAndBanTalkStatus", uploadStr)
        }
        ThinkingDataManager.track(ThinkingTrack.readModeAndBanTalkStatus, properties)
    }

    fun trackGroupChannel(serverID: String?, groupChannelID: String?) {
        // Both ids must be non-null, or the event is skipped.
        if (serverID == null || groupChannelID == null) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("serverID", serverID)
            put("groupChannelID", groupChannelID)
        }
        ThinkingDataManager.track(ThinkingTrack.rafflePageRecordClick, properties)
    }

    fun trackCosUpload(cosUpLoadImgData: String) {
        // trackCosUploadAlt sends the same key to cosUpLoadImg; this one reports to the exception
        // event, so callers pick between them by outcome.
        val properties = ThinkingDataManager.createProperties().apply {
            put("cosUpLoadImgData", cosUpLoadImgData)
        }
        ThinkingDataManager.track(ThinkingTrack.cosUpLoadImgException, properties)
    }

    fun trackPopupView(serverID: String?, popupsID: String?) {
        // trackPopupView and trackPopupClick take the same pair and guard, and differ only in the
        // exposure or click event they send.
        if (serverID == null || popupsID == null) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("serverID", serverID)
            put("popupsID", popupsID)
        }
        ThinkingDataManager.track(ThinkingTrack.circleOperatePopupsExposure, properties)
    }

    fun trackPageContent(pageName: String?, pageID: String?, visibilityInfo: String?) {
        // Content 507 is fixed here, while the page comes from the caller, which is the reverse of
        // trackContentOpen.
        val eventLabel = EventContentProperties.eventLabel507
        val eventCode = EventContentProperties.eventId507

        trackPageClick(
            eventId = "",
            pageName = pageName,
            pageId = pageID,
            contentName = eventLabel,
            contentType = eventCode,
            visibilityInfo = visibilityInfo
        )
    }

    fun trackOfflinePushClick(buttonID: Int) {
        val properties = ThinkingDataManager.createProperties().apply {
            put("buttonID", buttonID)
        }
        ThinkingDataManager.track(ThinkingTrack.offlinePushClick, properties)
    }

    fun trackCosUploadAlt(cosUpLoadImgData: String) {
        val properties = ThinkingDataManager.createProperties().apply {
            put("cosUpLoadImgData", cosUpLoadImgData)
        }
        ThinkingDataManager.track(ThinkingTrack.cosUpLoadImg, properties)
    }

    fun trackPopupClick(serverID: String?, popupsID: String?) {
        if (serverID == null || popupsID == null) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("serverID", serverID)
            put("popupsID", popupsID)
        }
        ThinkingDataManager.track(ThinkingTrack.circleOperatePopupsClick, properties)
    }

    /**
     * Both callbacks default to null and are dropped when absent. The uploadVideo event still
     * fires with neither set.
     */
    fun trackCallbacks(dataCallback: String?=null, taskCallback: String?=null) {
        val properties = ThinkingDataManager.createProperties().apply {
            dataCallback?.let { put("dataCallback", it) }
            taskCallback?.let { put("taskCallback", it) }
        }
        ThinkingDataManager.track(ThinkingTrack.uploadVideo, properties)
    }

    /**
     * A null activity gives nulls for both fields, and buildVideoEntity receives them as they are.
     */
    fun describeActivity(activityV1: ActivityV1?): String {
        return buildVideoEntity(
            short_video_id = activityV1?.short_video_id,
            sv_current_episode = activityV1?.sv_current_episode
        )
    }

    /**
     * The short video id goes under "videoList" and the episode under "episode" in the resulting
     * JSON string.
     */
    fun buildVideoEntity(short_video_id: String?, sv_current_episode: Int?): String {
        return ConversionEntityUtils.buildJsonString(
            "videoList" to short_video_id,
            "episode" to sv_current_episode
        )
    }

    fun buildGameEntity(serverID: String?, gameName: String?): String {
        return ConversionEntityUtils.buildJsonString(
            "serverID" to serverID,
            "gameName" to gameName
        )
    }

    /**
     * Used to build VisibilityInfo strings; all three values are optional and passed to
     * buildJsonString unchanged.
     */
    fun buildRankingEntity(serverID: String?, postsID: String?, rankingType: String?): String {
        return ConversionEntityUtils.buildJsonString(
            "serverID" to serverID,
            "postsID" to postsID,
            "rankingType" to rankingType
        )
    }

    /**
     * type is the int that trackCommend sends under "Commend", so 1 marks a commended channel and
     * 2 one that is not.
     */
    enum class CommendType(var type: Int) {
        IS_COMMEND(1),
        NOT_IS_COMMEND(2)
    }

    /**
     * Each constant's value is its integer code, numbered 1 to 8 in declaration order.
     */
    enum class TdShareType(var value: Int) {
        TD_WECHAT(1),
        TD_WECHAT_MOMENT(2),
        TD_QQ(3),
        TD_QZONE(4),
        TD_LINK(5),
        TD_FRIEND(6),
        TD_RECENT_CHAT(7),
        TD_TXT_CHANNEL(8)
    }

    /**
     * Integer codes 1 to 3 for the channel kinds.
     */
    enum class TdChannelType(var value: Int) {
        TD_CHANNEL_TYPE_TEXT(1),
        TD_CHANNEL_TYPE_LINK(2),
        TD_CHANNEL_TYPE_CIRCLE(3)
    }

    /**
     * Integer codes 1 and 2 for the two server popup kinds.
     */
    enum class TdServerPopupType(var value: Int) {
        TD_SERVER_JOIN(1),
        TD_SERVER_ENTER(2)
    }

    /**
     * stemNum is written under the key "step". The step helpers below supply the cached home
     * server id as serverID.
     */
    fun buildStepEntity(stemNum: Int?, serverID: String?): String {
        return ConversionEntityUtils.buildJsonString(
            "step" to stemNum,
            "serverID" to serverID
        )
    }

    fun trackContentMenu(contentName: String?, contentType: String?, visibilityInfo: String?) {
        // The menu page is fixed and the content comes from the caller; the pattern is the same as
        // trackContentOpen, trackContentEvent and trackContentAction, which differ only in the
        // page pair.
        val eventLabel = EventPageProperties.contentMenuPageName()
        val eventCode = EventPageProperties.contentMenuPageId()

        trackPageClick(
            eventId = "",
            pageName = eventLabel,
            pageId = eventCode,
            contentName = contentName,
            contentType = contentType,
            visibilityInfo = visibilityInfo
        )
    }

    fun trackContentEvent(contentName: String?, contentType: String?, visibilityInfo: String?) {
        val eventLabel = EventPageProperties.contentEventPageName()
        val eventCode = EventPageProperties.contentEventPageId()

        trackPageClick(
            eventId = "",
            pageName = eventLabel,
            pageId = eventCode,
            contentName = contentName,
            contentType = contentType,
            visibilityInfo = visibilityInfo
        )
    }

    fun trackWebViewVersion(visibilityInfo: String?) {
        // A null visibilityInfo still sends webViewVersion, just with no properties added.
        val properties = ThinkingDataManager.createProperties().apply {
            visibilityInfo?.let { put("VisibilityInfo", it) }
        }
        ThinkingDataManager.track(ThinkingTrack.webViewVersion, properties)
    }

    fun trackPostPosition(serverID: String?, postsID: String?, position: Int) {
        // Both ids must be present; position is always written, including 0.
        if (serverID == null || postsID == null) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("serverID", serverID)
            put("postsID", postsID)
            put("position", position)
        }
        ThinkingDataManager.track(ThinkingTrack.topDynamicClick, properties)
    }

    fun trackContentAction(contentName: String?, contentType: String?, visibilityInfo: String?) {
        // Uses the action page pair from EventPageProperties; the empty eventId is dropped as
        // blank.
        val eventLabel = EventPageProperties.contentActionPageName()
        val eventCode = EventPageProperties.contentActionPageId()

        trackPageClick(
            eventId = "",
            pageName = eventLabel,
            pageId = eventCode,
            contentName = contentName,
            contentType = contentType,
            visibilityInfo = visibilityInfo
        )
    }

    fun trackWebViewUrl(visibilityInfo: String?) {
        // Same shape as trackWebViewVersion, but sent to the webViewUrl event.
        val properties = ThinkingDataManager.createProperties().apply {
            visibilityInfo?.let { put("VisibilityInfo", it) }
        }
        ThinkingDataManager.track(ThinkingTrack.webViewUrl, properties)
    }

    fun trackPageVisibility(visibilityInfo: String?) {
        // The local named eventId holds the page id and is passed as pageId, while the real
        // EventID is "" and so is omitted.
        val eventId = EventPageProperties.visibilityPageId()
        val eventLabel = EventPageProperties.visibilityPageName()

        trackPageClick(
            eventId = "",
            pageName = eventLabel,
            pageId = eventId,
            contentName = EventContentProperties.eventLabel547,
            contentType = EventContentProperties.eventId547,
            visibilityInfo = visibilityInfo
        )
    }

    fun trackPageView(pageName: String?, pageID: String?, visibilityInfo: String?) {
        // Content 503 is fixed and the page is the caller's.
        val eventCode = EventContentProperties.eventId503

        trackPageClick(
            eventId = "",
            pageName = pageName,
            pageId = pageID,
            contentName = EventContentProperties.eventLabel503,
            contentType = eventCode,
            visibilityInfo = visibilityInfo
        )
    }

    /**
     * Unlike trackPageClick, this has no content or action keys and adds BeforeInfo, and it
     * reports to eventPageVisit.
     */
    fun trackPageVisit(
        eventId: String?,
        pageName: String?,
        pageId: String?,
        result: String?,
        beforeInfo: String?,
        visibilityInfo: String? = null
    ) {
        // Warns only when the id contains no digit at all
        if (pageId != null && !TextUtils.isEmpty(pageId) && pageId.none { Character.isDigit(it) }) {
            DkLogUtils.d("ThinkingDataUtils -> tdEventPageVisit, PageID 不是纯数字，请检查，确保上报正确. PageID = $pageId  PageName = $pageName")
        }

        // Every key goes through putOptionalString, so the "" passed for eventId and beforeInfo by
        // the step helpers leaves those keys out.
        val properties = ThinkingDataManager.createProperties().apply {
            putOptionalString(this, "EventID", eventId)
            putOptionalString(this, "PageName", pageName)
            putOptionalString(this, "PageID", pageId)
            putOptionalString(this, "Result", result)
            putOptionalString(this, "BeforeInfo", beforeInfo)
            putOptionalString(this, "VisibilityInfo", visibilityInfo)
        }
        ThinkingDataManager.track(ThinkingTrack.eventPageVisit, properties)
    }

    fun trackStepVisit(stemNum: Int?) {
        // Uses the step-visit page pair, while trackStep uses the plain step page pair with the
        // same payload. The server id is read from CacheUtil when the call is made.
        val eventCode = EventPageProperties.stepVisitPageId()
        val eventLabel = EventPageProperties.stepVisitPageName()

        trackPageVisit(
            eventId = "",
            pageName = eventLabel,
            pageId = eventCode,
            result = EventResultProperties.successValue,
            beforeInfo = "",
            visibilityInfo = buildStepEntity(stemNum, CacheUtil.getHomeSelectServerId())
        )
    }

    /**
     * postsID is required, but serverID may be null inside VisibilityInfo.
     */
    fun trackPostFold(postsID: String, serverID: String?, isFold: Boolean) {
        val eventLabel = EventPageProperties.postFoldPageName()
        val eventCode = EventPageProperties.postFoldPageId()
        val visibilityInfo = ConversionEntityUtils.buildJsonString(
            "postsID" to postsID,
            "serverID" to serverID
        )

        // Label and id are picked by the same flag so they stay paired: folding sends 554, and
        // unfolding sends 553.
        trackPageClick(
            pageName = eventLabel,
            pageId = eventCode,
            contentName = if (isFold) EventContentProperties.eventLabel554 else EventContentProperties.eventLabel553,
            contentType = if (isFold) EventContentProperties.eventId554 else EventContentProperties.eventId553,
            visibilityInfo = visibilityInfo
        )
    }

    fun trackStepContent(stemNum: Int?) {
        // Reports the step as a page click with content 603, where trackStep and trackStepVisit
        // report it as a page visit.
        val eventCode = EventPageProperties.stepPageId()
        val eventLabel = EventPageProperties.stepPageName()

        trackPageClick(
            pageName = eventLabel,
            pageId = eventCode,
            contentName = EventContentProperties.eventLabel603,
            contentType = EventContentProperties.eventId603,
            visibilityInfo = buildStepEntity(stemNum, CacheUtil.getHomeSelectServerId())
        )
    }

    /**
     * Shared builder for most page-level events. eventId defaults to "" and so is normally
     * omitted, and the action and result default to the first action and success. A caller passing
     * null for any of these also leaves the key out.
     */
    fun trackPageClick(
        eventId: String? = "",
        pageName: String?,
        pageId: String?,
        contentName: String?,
        contentType: String?,
        actionName: String? = EventActionProperties.labelOne,
        actionId: String? = EventActionProperties.codeOne,
        result: String? = EventResultProperties.successValue,
        visibilityInfo: String? = null,
    ) {
        // Built step by step instead of with apply, so that the debug checks run before PageID and
        // ContentType are written.
        val properties = ThinkingDataManager.createProperties()
        putOptionalString(properties, "EventID", eventId)
        putOptionalString(properties, "PageName", pageName)

        // Warns only when the id contains no digit at all
        if (pageId != null && !TextUtils.isEmpty(pageId) && pageId.none { Character.isDigit(it) }) {
            DkLogUtils.d("ThinkingDataUtils -> tdEventPageClick, PageID 不是纯数字，请检查，确保上报正确. PageID = $pageId  PageName = $pageName")
        }

        // Like the page id check, a value with any digit passes, so "3a" is not flagged, while
        // "abc" logs a debug line and is still sent.
        if (contentType != null && !TextUtils.isEmpty(contentType) && contentType.none { Character.isDigit(it) }) {
            DkLogUtils.d("ThinkingDataUtils -> tdEventPageClick, ContentType 不是纯数字，请检查，确保上报正确. PageID = $pageId  PageName = $pageName  ContentName = $contentName  ContentType = $contentType")
        }

        // The ids are written even when flagged above; the check only logs.
        putOptionalString(properties, "PageID", pageId)
        putOptionalString(properties, "ContentType", contentType)
        putOptionalString(properties, "ContentName", contentName)
        putOptionalString(properties, "ActionName", actionName)
        putOptionalString(properties, "ActionID", actionId)
        putOptionalString(properties, "VisibilityInfo", visibilityInfo)
        putOptionalString(properties, "Result", result)
        // Every page click shares the single eventPageClick event, so events are told apart by
        // PageID, ContentType and ActionID.
        ThinkingDataManager.track(ThinkingTrack.eventPageClick, properties)
    }

    fun trackTypeClick(type: Int) {
        // typeKey comes from ThinkingProperties; trackHomepageExposure writes a literal "type" key
        // instead.
        val properties = ThinkingDataManager.createProperties().apply {
            put(ThinkingProperties.typeKey, type)
        }
        ThinkingDataManager.track(ThinkingTrack.typeClick, properties)
    }

    fun trackButtonClick(buttonId: Int) {
        // trackButtonClick and trackLoginClick send the same "buttonID" key, to registerPageClick
        // and loginClick respectively.
        val properties = ThinkingDataManager.createProperties().apply {
            put("buttonID", buttonId)
        }
        ThinkingDataManager.track(ThinkingTrack.registerPageClick, properties)
    }

    fun trackLoginClick(buttonId: Int) {
        val properties = ThinkingDataManager.createProperties().apply {
            put("buttonID", buttonId)
        }
        ThinkingDataManager.track(ThinkingTrack.loginClick, properties)
    }

    fun trackHomepageExposure(type: Int) {
        val properties = ThinkingDataManager.createProperties().apply {
            put("type", type)
        }
        ThinkingDataManager.track(ThinkingTrack.homepageExposure, properties)
    }

    fun trackHomepageClick(buttonID: Int) {
        // Click counterpart of trackHomepageExposure, keyed by button id rather than type.
        val properties = ThinkingDataManager.createProperties().apply {
            put("buttonID", buttonID)
        }
        ThinkingDataManager.track(ThinkingTrack.homepageClick, properties)
    }

    fun trackStep(stemNum: Int?) {
        // Same payload as trackStepVisit but with stepPageId and stepPageName.
        val eventCode = EventPageProperties.stepPageId()
        trackPageVisit(
            eventId = "",
            pageName = EventPageProperties.stepPageName(),
            pageId = eventCode,
            result = EventResultProperties.successValue,
            beforeInfo = "",
            visibilityInfo = buildStepEntity(stemNum, CacheUtil.getHomeSelectServerId())
        )
    }

    fun trackOperationsPositionExposure(url: String?) {
        // Null url sends nothing; an empty url is still reported.
        if (url == null) return
        val properties = ThinkingDataManager.createProperties().apply {
            put("url", url)
        }
        ThinkingDataManager.track(ThinkingTrack.operationsPosition1Exposure, properties)
    }

    /**
     * Drops null values, blank strings such as "" or "  ", and a null target, so a blank field
     * never produces a key. This is why callers pass "" to mean "omit".
     */
    private fun putOptionalString(jsonObj: JSONObject?, name: String, value: String?) {
        value?.let {
            if (it.isNotBlank() && null != jsonObj) {
                jsonObj.put(name, it)
            }
        }
    }

    /**
     * Caller-supplied action fields override trackPageClick's defaults, while content 148 stays
     * fixed.
     */
    fun trackPageAction(
        pageID: String?,
        pageName: String?,
        actionID: String,
        actionName: String,
        visibilityInfo: String?
    ) {
        trackPageClick(
            pageName = pageName,
            pageId = pageID,
            contentName = EventContentProperties.eventLabel148,
            contentType = EventContentProperties.eventId148,
            actionName = actionName,
            actionId = actionID,
            visibilityInfo = visibilityInfo
        )
    }

    /**
     * Shares content 148 with trackPageAction but keeps the default action and carries the int
     * action inside VisibilityInfo instead.
     */
    fun trackPageOperation(pageID: String?, pageName: String?, action: Int, serverID: String?) {
        trackPageClick(
            pageName = pageName,
            pageId = pageID,
            contentName = EventContentProperties.eventLabel148,
            contentType = EventContentProperties.eventId148,
            visibilityInfo = ConversionEntityUtils.buildJsonString("Action" to action, "serverID" to serverID)
        )
    }

    fun trackContentExposure(visibilityInfo: String?) {
        // Page and content are both fixed for exposure, so only VisibilityInfo varies between
        // calls.
        val eventCode = EventPageProperties.contentExposurePageId()
        val eventLabel = EventPageProperties.contentExposurePageName()

        trackPageClick(
            pageName = eventLabel,
            pageId = eventCode,
            contentName = EventContentProperties.exposureEventLabel,
            contentType = EventContentProperties.exposureEventId,
            visibilityInfo = visibilityInfo
        )
    }

    fun trackAddFriendPageExposure() {
        // These no-argument methods send their event with only what createProperties supplies,
        // since no keys are added.
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.addFriendPageExposure, properties)
    }

    fun trackCardMessagesExposure() {
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.cardMessagesExposure, properties)
    }

    fun trackEventPageExposure() {
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.eventPageExposure, properties)
    }

    fun trackGiftPopupsClick() {
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.giftPopupsClick, properties)
    }

    fun trackGuardListExposure() {
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.guardListExposure, properties)
    }

    fun trackGuardPageExposure() {
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.guardPageExposure, properties)
    }

    fun trackLoginExposure() {
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.loginExposure, properties)
    }

    fun trackOpenIMExposure() {
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.openIMExposure, properties)
    }

    fun trackOpenMessageExposure() {
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.openMessageExposure, properties)
    }

    fun trackRechargePageExposure() {
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.rechargePageExposure, properties)
    }

    fun trackPageExposure() {
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.pageExposure, properties)
    }

    fun trackQuickLoginClick() {
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.quickLoginClick, properties)
    }

    fun trackRegisterPageExposure() {
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.registerPageExposure, properties)
    }

    fun trackRegisterFinish() {
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.registerFinish, properties)
    }

    fun trackFriendTabClick() {
        // Same bare pattern, reporting the friend3dTabClick event.
        val properties = ThinkingDataManager.createProperties()
        ThinkingDataManager.track(ThinkingTrack.friend3dTabClick, properties)
    }

}
