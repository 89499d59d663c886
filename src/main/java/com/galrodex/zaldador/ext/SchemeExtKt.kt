/*
 * Reads a deep-link Uri from an incoming Intent and turns its "type" query parameter into a
 * navigation call, a LiveEventBus post, an external browser launch or a dynamic lookup. The main
 * path is analysisSchemeForward: it logs, tracks any offline-push type, then picks one branch per
 * scheme type, and most branches forward the caller's "KEY_PREVIOUS_PAGE_DATA" extra. Dynamic
 * links go through checkActivityType first, which calls the API on the IO dispatcher and hands the
 * result back through a DataCallBack in the caller's coroutine scope. The remaining helpers parse
 * integer query values, escape '#' in raw links, trim user-source tags and check login state, with
 * JvmName aliases kept for Java callers.
 */
package com.galrodex.zaldador.ext

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.network.getApiService
import com.galrodex.zaldador.ui.SchemeActivity.ActionEventType
import com.galrodex.zaldador.ui.SchemeActivity.FriendRequestEventType
import com.galrodex.zaldador.ui.SchemeActivity.SchemeType
import com.galrodex.zaldador.ui.dynamic.DynamicTopicFragment
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.galrodex.zaldador.ui.web.WebActivity
import com.galrodex.zaldador.ui.web.WebFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.JsonConversionUtils
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.OpenOfficialBean
import com.galrodex.model.bean.bus.SharePublishDynamicBean
import com.galrodex.model.bean.bus.SwitchCircleBean
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 解析 intent 中的 scheme 并分发到对应页面或事件
 * @param context Activity
 * @param intent Intent?
 */
fun analysisSchemeForward(context: Activity, intent: Intent?) {
    // Logs before the null check, so an Intent without data still logs "null" and then returns
    // without doing anything.
    DkLogUtils.i("analysisSchemeForward data = ${intent?.data}")
    val data = intent?.data ?: return
    // Defaults to an empty string so every destination below receives a non-null previous-page
    // value.
    val previousPageData = intent.getStringExtra("KEY_PREVIOUS_PAGE_DATA") ?: ""
    // Push-click tracking runs before and independently of the scheme dispatch; a non-numeric
    // value such as "abc" is tracked as type 0.
    data.getQueryParameter("offlinePushType")?.let {
        val type = it.toIntOrNull() ?: 0
        ThinkingDataUtils.trackTypeClick(type)
    }
    // Without a "type" parameter nothing else happens; a type that matches no branch shows the
    // "please update to newest version" toast.
    data.getQueryParameter("type")?.let { scheme ->
        when (scheme) {
            SchemeType.SEARCH_SERVER.type -> {
                // An empty cid is ignored so no switch to a blank circle is attempted.
                data.getQueryParameter("cid")?.let { cid -> if (cid.isNotEmpty()) GApp.switchToCircle(cid) }
            }

            SchemeType.DYNAMIC_DETAIL.type -> {
                data.getQueryParameter("dynamicid")?.let { dynamicId ->
                    val commentId = data.getQueryParameter("commentid")
                    if (dynamicId.isNotEmpty()) {
                        // The id is posted before the async check, so bus listeners get it even if
                        // the check later fails.
                        LiveEventBus.get<Any>("BUS_WEB_DYNAMIC_ID").post(dynamicId)
                        // Scrolling to the comment view is requested only when commentid is
                        // present and non-empty; a missing commentid is passed on as "".
                        val hasCommentId = !commentId.isNullOrEmpty()
                        // The Activity must also be a LifecycleOwner or this cast throws; using
                        // its lifecycleScope ties the request to that Activity's lifecycle.
                        checkActivityType(
                            dynamicId,
                            (context as LifecycleOwner).lifecycleScope,
                            object : DataCallBack<CheckLinkBean> {
                                override fun onSuccess(checkLinkBean: CheckLinkBean) {
                                    openDynamic(
                                        context,
                                        dynamicId = dynamicId,
                                        commentId = commentId ?: "",
                                        scrollToCommentView = hasCommentId,
                                        previousPageData = previousPageData,
                                        longEssayUrl = checkLinkBean.new_long_essay_url,
                                        mediaType = checkLinkBean.media_type
                                    )
                                }

                                // Failure only falls through to the DataCallBack default; no page
                                // is opened.
                                override fun onFailed(errCode: Int, errMsg: String) {
                                    super.onFailed(errCode, errMsg)
                                }
                            }
                        )
                    }
                }
            }

            SchemeType.GAME_SEARCH_SERVER.type -> {
                // The circle switch happens first, then an optional share-publish event is built
                // from the same cid.
                data.getQueryParameter("cid")?.let { if (it.isNotEmpty()) GApp.switchToCircle(it) }
                // 分享发布动态
                data.getQueryParameter("actionType")?.let { actionType ->
                    if (actionType == ActionEventType.PUBLICSH_DYNAMIC.type) {
                        // Null when relationType is missing or not an integer, in which case no
                        // relation description is set.
                        val relationType = data.getIntQueryParameter("relationType")
                        val imageUrl = data.getQueryParameter("imageUrl")
                        val sharePublishDynamicBean = SharePublishDynamicBean(
                            data.getQueryParameter("cid"),
                            imageUrl,
                            relationType
                        )
                        // Only values 1 to 4 pick a description string; any other value leaves
                        // relationDes unset, but the bean is still posted below.
                        when (relationType) {
                            1 -> {
                                sharePublishDynamicBean.relationDes =
                                    context.getString(R.string.txt_menter_success_des)
                            }

                            2 -> {
                                sharePublishDynamicBean.relationDes =
                                    context.getString(R.string.txt_out_menter_success_des)
                            }

                            3 -> {
                                sharePublishDynamicBean.relationDes =
                                    context.getString(R.string.txt_open_new_level_success_des)
                            }

                            4 -> {
                                sharePublishDynamicBean.relationDes =
                                    context.getString(R.string.txt_apprentice_success_des)
                            }
                        }
                        LiveEventBus.get<Any>("BUS_KEY_SHARE_PUBLISH_DYNAMIC")
                            .post(sharePublishDynamicBean)
                    }
                }
            }

            // Only the add and agree event types act: add opens the friend-request page, agree
            // opens a one-to-one chat with the sender; any other value is ignored.
            SchemeType.FRIEND_REQUEST.type -> {
                data.getQueryParameter("event_type")?.let { eventType ->
                    if (eventType.isNotEmpty()) {
                        if (eventType == FriendRequestEventType.ADD_FRIEND_REQUEST.type) {
                            context.navigateToFriendRequest()
                        } else if (eventType == FriendRequestEventType.AGREE_FRIEND_REQUEST.type) {
                            // Sender and nickname may be null when absent from the link; the chat
                            // type is always fixed to C2C.
                            val chatInfo = ChatInfo().apply {
                                id = data.getQueryParameter("sender")
                                chatName = data.getQueryParameter("nickname")
                                type = ChatInfo.TYPE_C2C
                            }
                            context.navigateAvoidingChat(
                                R.id.action_global_C2CChatFragment, bundleOf(
                                    C2CChatFragment.getChatInfoKey() to chatInfo,
                                    C2CChatFragment.getChatTypeKey() to chatInfo.type,
                                    "KEY_PREVIOUS_PAGE_DATA" to previousPageData
                                )
                            )
                        }
                    }
                }
            }

            SchemeType.OPEN_WEB.type -> {
                // Only the exact string "true" opens the external browser; a missing parameter
                // falls back to false and any other text keeps the link in-app.
                val isOpenInExternalBrowser =
                    data.getQueryParameter("isOpenInExternalBrowser") ?: false
                val url = data.getQueryParameter("url") ?: ""
                // A missing or blank url drops the whole OPEN_WEB request.
                if (url.isNotBlank()) {
                    if (isOpenInExternalBrowser == "true") {
                        val action = Intent(Intent.ACTION_VIEW)
                        action.setData(Uri.parse(url))
                        context.startActivity(action)
                    } else {
                        // h5Type null (missing or non-integer) does nothing, 3 opens the link as a
                        // dynamic, and any other value opens the in-app web page with that value
                        // as the web type and an empty title.
                        when (val h5Type = data.getIntQueryParameter("h5Type")) {
                            null -> {}

                            3 -> {
                                // The dynamic id is taken from the url itself rather than from a
                                // separate query parameter; a null or blank result skips the
                                // check.
                                val dynamicID = getLastPathSegment(url)
                                if (!dynamicID.isNullOrBlank()) {
                                    checkActivityType(
                                        dynamicID,
                                        (context as LifecycleOwner).lifecycleScope,
                                        object : DataCallBack<CheckLinkBean> {
                                            override fun onSuccess(checkLinkBean: CheckLinkBean) {
                                                // No comment id is passed here, so the dynamic opens
                                                // without scrolling to a comment.
                                                openDynamic(
                                                    context,
                                                    dynamicId = dynamicID,
                                                    previousPageData = previousPageData,
                                                    longEssayUrl = checkLinkBean.new_long_essay_url,
                                                    mediaType = checkLinkBean.media_type
                                                )
                                            }

                                            override fun onFailed(errCode: Int, errMsg: String) {
                                                super.onFailed(errCode, errMsg)
                                            }
                                        }
                                    )
                                }
                            }

                            else -> {
                                // 构建 WebFragment 的 bundle
                                context.navigate(
                                    R.id.action_global_to_web,
                                    bundleOf(
                                        WebFragment.keyWebTitle to "",
                                        WebFragment.keyWebUrl to url,
                                        WebFragment.keyWebType to h5Type,
                                        "KEY_PREVIOUS_PAGE_DATA" to previousPageData
                                    )
                                )
                            }
                        }
                    }
                }
            }

            SchemeType.OPEN_DYNAMIC_TOPIC.type -> {
                data.getQueryParameter("topicId")?.let { topicId ->
                    DynamicTopicFragment.openTopic(
                        context, topicId, previousPageData
                    )
                }
            }

            SchemeType.LOCATE_CIRCLE_CHANNEL.type -> {
                data.getQueryParameter("channelId")?.let { channelId ->
                    LiveEventBus.get<Any>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(0)
                    LiveEventBus.get<Any>("BUS_LOCATE_CIRCLE_CHANNEL").post(channelId)
                }
            }

            SchemeType.OPEN_SERVER_HOME.type -> {
                data.getQueryParameter("serverId")?.let { serverId ->
                    LiveEventBus.get<Any>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(0)
                    // May be null when tabIndex is absent or not an integer; SwitchCircleBean
                    // receives it as is.
                    val tabIndex = data.getIntQueryParameter("tabIndex")
                    LiveEventBus.get<Any>("BUS_KEY_SWITCH_CIRCLE")
                        .post(SwitchCircleBean(serverId, tabIndex))
                }
            }

            SchemeType.OPEN_MAIN_STRATEGY_DETAIL.type -> {
                // Missing server, channel or catalog ids are put into the bundle as null values.
                context.navigate(
                    R.id.action_strategy_secondary_dynamic,
                    bundleOf(
                        "KEY_SERVER_ID"
                                to data.getQueryParameter("server_id"),
                        "KEY_SERVER_CHANNEL_ID"
                                to data.getQueryParameter("circle_channel_id"),
                        "KEY_STRATEGY_ID"
                                to data.getQueryParameter("catalog_id"),
                        "KEY_PREVIOUS_PAGE_DATA" to previousPageData
                    )
                )
            }

            SchemeType.OPEN_GROUP_CHAT.type -> {
                // Missing ids become empty strings; the group json built from them is merged into
                // the previous-page data for tracking.
                val serverId = data.getQueryParameter("server_id") ?: ""
                val groupId = data.getQueryParameter("groupID") ?: ""
                context.navigateToGroupChat(
                    groupId = groupId,
                    serverId = serverId,
                    channelId = "",
                    groupName = data.getQueryParameter("group_name") ?: "",
                    previousPageData = JsonConversionUtils.mergeJsonStrings(
                        previousPageData, ConversionEntityUtils.buildGroupJson(serverId, groupId)
                    )
                )
            }

            SchemeType.OPEN_PERSONAL_PAGE.type -> {
                context.navigate(
                    R.id.action_global_userPersonalPage, bundleOf(
                        "KEY_USER_ID" to data.getQueryParameter("user_id"),
                        "KEY_SELECTED_GIFT_ID" to data.getQueryParameter("selected_gift_id"),
                        "KEY_PREVIOUS_PAGE_DATA" to previousPageData
                    )
                )
            }

            SchemeType.OPEN_SUP_GROUP_CHAT.type -> {
                data.getQueryParameter("inviteCode")?.let { inviteCode ->
                    if (TextUtils.isEmpty(inviteCode)) return
                    LiveEventBus.get<Any>("BUS_SUB_GROUP_INVITE_CODE").post(inviteCode)
                }
            }

            SchemeType.OPEN_MY_ACCOUNT.type -> {
                context.navigate(R.id.myAccountFragment)
            }

            SchemeType.OPEN_MY_MOMENT.type -> {
                context.navigate(
                    R.id.myMomentFragment,
                    bundleOf("KEY_PREVIOUS_PAGE_DATA" to previousPageData)
                )
            }

            SchemeType.OPEN_CIRCLE_AND_GAME_PUSH.type -> {
                data.getQueryParameter("serverId")?.let { serverId ->
                    LiveEventBus.get<Any>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(0)
                    LiveEventBus.get<Any>("BUS_KEY_SELECTED_SERVER_AND_OPEN_GAME_PUSH").post(serverId)
                }
            }

            SchemeType.OPEN_APP_AND_GO_TAB.type -> {
                // Link tab numbers are remapped to home tab indexes: 0→0, 1→1, 2→3, 3→4, and any
                // other value goes to 0.
                data.getIntQueryParameter("tab")?.let { tab ->
                    LiveEventBus.get<Any>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB")
                        .post(
                            when (tab) {
                                0 -> 0
                                1 -> 1
                                2 -> 3
                                3 -> 4
                                else -> 0
                            }
                        )
                }
                // Android treats a present value other than "false" or "0" as true, so
                // "form_mbti_share=1" posts the MBTI share flag.
                val mbtiShare = data.getBooleanQueryParameter("form_mbti_share", false)
                if (mbtiShare) {
                    LiveEventBus.get<Any>("BUS_FORM_MBTI_SHARE").post(true)
                }
                // The discover sub-tab is posted only for a non-blank value and independently of
                // whether a tab was given.
                data.getQueryParameter("subTab")?.let { subTab ->
                    if (subTab.isNotBlank()) {
                        LiveEventBus.get<Any>("BUS_KEY_SWITCH_DISCOVER_TAB").post(subTab)
                    }
                }
            }

            SchemeType.OPEN_MY_COLLECT.type -> {
                // Reuses the moment page and marks it with KEY_FROM so it opens in collection
                // mode.
                context.navigate(
                    R.id.myMomentFragment,
                    bundleOf(
                        "KEY_FROM" to "MOMENT_COLLECT",
                        "KEY_PREVIOUS_PAGE_DATA" to previousPageData
                    )
                )
            }

            SchemeType.OPEN_AD_TK_STORE.type -> {
                LiveEventBus.get<Any>("BUS_KEY_OPEN_AD_TK_STORE").post(true)
            }

            SchemeType.OPEN_ACTIVITY_CENTER.type -> {
                // A missing or non-integer tab defaults to 0.
                val tab = data.getIntQueryParameter("tab") ?: 0
                LiveEventBus.get<Any>("BUS_KEY_OPEN_ACTIVITY_CENTER")
                    .post(OpenOfficialBean(tab))
            }

            SchemeType.OPEN_GAME_PUSH_SUBSCRIBE.type -> {
                LiveEventBus.get<Any>("BUS_KEY_OPEN_GAME_PUSH_SUBSCRIBE").post(true)
            }

            SchemeType.OPEN_TRANSPARENT_WEB.type -> {
                // Unlike OPEN_WEB there is no blank check here; any present url opens WebActivity
                // with an empty title, type 4 and the pop flag.
                data.getQueryParameter("url")?.let { url ->
                    WebActivity.start(
                        context,
                        url,
                        "",
                        4,
                        WebFragment.keyWebPop
                    )
                }
            }

            SchemeType.OPEN_C2C_CHAT.type -> {
                // User id and nickname come straight from the link and may be null when absent.
                val chatInfo = ChatInfo().apply {
                    id = data.getQueryParameter("userId")
                    chatName = data.getQueryParameter("nickName")
                    type = ChatInfo.TYPE_C2C
                }
                context.navigateAvoidingChat(
                    R.id.action_global_C2CChatFragment, bundleOf(
                        C2CChatFragment.getChatInfoKey() to chatInfo,
                        C2CChatFragment.getChatTypeKey() to chatInfo.type,
                        "KEY_PREVIOUS_PAGE_DATA" to previousPageData
                    )
                )
            }

            else -> ZHToastUtils.showLongResId(R.string.please_update_to_newest_version)
        }
    }
}

/**
 * Returns null when the key is missing or the value is not a valid Int, e.g. "12a" or
 * "99999999999", which overflows.
 */
fun Uri.getIntQueryParameter(key: String): Int? {
    return try {
        getQueryParameter(key)?.toInt()
    } catch (e: Exception) {
        null
    }
}

/**
 * 解析链接
 */
fun parseSchemeUri(url: String): Uri {
    // Escape '#' so it is not parsed as a fragment
    val newUrl = url.replace("#", "%23")
    return Uri.parse(newUrl)
}

/**
 * 截取来源标识中首个已知关键词（或下划线）之前的部分，并去掉末尾的下划线；都不包含时返回空串
 */
fun trimUserSource(userSource: String): String {
    // Keywords are tested in a fixed order before the underscore, so "ab_cRecruitActivity" yields
    // "ab_c" and not "ab".
    val trimBySymbol: String
    if (userSource.contains("Guide")) {
        val index = userSource.indexOf("Guide")
        trimBySymbol = userSource.substring(0, index)
    } else if (userSource.contains("RecruitActivity")) {
        val index = userSource.indexOf("RecruitActivity")
        trimBySymbol = userSource.substring(0, index)
    } else if (userSource.contains("PassLevelDetail")) {
        val index = userSource.indexOf("PassLevelDetail")
        trimBySymbol = userSource.substring(0, index)
    } else if (userSource.contains("gameWelfare")) {
        val index = userSource.indexOf("gameWelfare")
        trimBySymbol = userSource.substring(0, index)
    } else if (userSource.contains("_")) {
        val index = userSource.indexOf("_")
        trimBySymbol = userSource.substring(0, index)
    } else {
        return ""
    }
    // Worked example: "home_Guide_2" is cut before "Guide" to "home_", then trailing underscores
    // are removed, giving "home".
    return trimBySymbol.trimEnd('_')
}

/**
 * A null Intent, null data or a missing type all fall through to true.
 */
fun isNotGameSearchScheme(intent: Intent?): Boolean {
    // 如果该 Intent 中存在 DataUri 且对应的 type 字段存在，则判断其是否为 GAME_SEARCH_SERVER
    return intent?.data?.getQueryParameter("type")?.let {
        it != SchemeType.GAME_SEARCH_SERVER.type
    } ?: true
}

/**
 * The API call runs on the IO dispatcher, while the callbacks run on the scope's own dispatcher,
 * which is the main thread for a lifecycleScope.
 */
fun checkActivityType(activityID: String, scope: CoroutineScope, callBack: DataCallBack<CheckLinkBean>) {
    scope.launch {
        runCatching {
            withContext(Dispatchers.IO) { getApiService().checkActivityLink(activityID) }
        }.onSuccess {
            // A non-success response only shows its message as a toast, and neither callback runs;
            // a success with null responseData also calls neither.
            if (it.isSuccess) {
                it.responseData?.let { callBack.onSuccess(it) }
            } else {
                ZHToastUtils.showLong(it.message)
            }
        }.onFailure {
            // runCatching also catches cancellation, so it is rethrown so the coroutine can cancel
            // normally instead of reporting onFailed(-1, …).
            if (it is CancellationException) throw it
            callBack.onFailed(-1, it.message ?: "")
        }
    }
}

/**
 * True only when there is no token and also no circle subscribed as a visitor; either one counts
 * as logged in.
 */
fun isNotLoggedIn(): Boolean = TextUtils.isEmpty(CacheUtil.token) && !CacheUtil.hasVisitorSubscribeCircleIds()

/**
 * Without this name the extension and the top-level function would both compile to the same static
 * method taking an Intent, which the JVM rejects.
 */
@JvmName("isNotGameSearchSchemeOf")
fun Intent?.isNotGameSearchScheme(): Boolean = isNotGameSearchScheme(this)

/**
 * Renamed for the same reason: it would otherwise have the same JVM signature as the
 * three-argument checkActivityType.
 */
@JvmName("checkActivityTypeOf")
fun String.checkActivityType(scope: CoroutineScope, callBack: DataCallBack<CheckLinkBean>) =
    checkActivityType(this, scope, callBack)

@JvmName("checkActivityTypeThen")
fun String.checkActivityType(scope: CoroutineScope, onSuccess: (CheckLinkBean) -> Unit) =
    checkActivityType(this, scope, object : DataCallBack<CheckLinkBean> {
        // Only success is forwarded; failures use DataCallBack's default onFailed.
        override fun onSuccess(data: CheckLinkBean) = onSuccess(data)
    })
