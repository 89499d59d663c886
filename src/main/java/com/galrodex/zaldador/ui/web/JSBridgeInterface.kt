/*
 * Routes messages in both directions between an H5 page in a WebView and native app code.
 * JavaScript calls call() with a JSON envelope. Most methods are answered at once by handleMethod,
 * and the reply is posted back through window.JSBridgeCallback. voteAction and checkPermission
 * instead get a generated request ID, are handed to the business layer over LiveEventBus, and are
 * answered later through resolveAsyncResult. Native code reaches JavaScript through
 * invokeJSMethod, whose answer arrives either as the evaluateJavascript return value or later
 * through callback(), and through triggerJSEvent, which expects no answer; two concurrent maps
 * hold the waiting callbacks for each direction, reset() empties both, and detachWebView() turns
 * every later script call into a no-op.
 */
package com.galrodex.zaldador.ui.web

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.GsonUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.ext.getDownloadTypeForPackages
import com.galrodex.zaldador.ext.isBase64
import com.galrodex.zaldador.ext.isLoggedIn
import com.galrodex.zaldador.ext.jsonToObject
import com.galrodex.zaldador.ui.face.ui.MyFaceListActivity
import com.galrodex.zaldador.ui.mine.VideoPlayActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.SavePictureUtils
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.web.VibrateHelper
import com.galrodex.model.bean.GameOpenDownloadType
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.VoteModule
import com.galrodex.model.bean.bus.JsBindGameBean
import com.galrodex.model.bean.bus.JsJoinCircle
import com.galrodex.model.bean.bus.JsOpenAdBean
import com.galrodex.model.bean.bus.JsOpenAppBean
import com.galrodex.model.bean.bus.JsOpenCommentPanelBean
import com.galrodex.model.bean.bus.JsOpenFriendsListBean
import com.galrodex.model.bean.bus.JsOpenGiftBagBean
import com.galrodex.model.bean.bus.JsOpenInExternalBrowser
import com.galrodex.model.bean.bus.JsOpenLinkBean
import com.galrodex.model.bean.bus.JsPageLoadedBean
import com.galrodex.model.bean.bus.JsParamsInfoBean
import com.galrodex.model.bean.bus.JsShareWebCardBeanBean
import com.galrodex.model.bean.bus.JsShowPageNameBean
import com.galrodex.model.bean.bus.OpenAdBean
import com.galrodex.model.bean.bus.OpenAppBean
import com.galrodex.model.bean.bus.OpenCommentPanelBean
import com.galrodex.model.bean.bus.OpenFriendsListBean
import com.galrodex.model.bean.bus.OpenGiftBagBean
import com.galrodex.model.bean.bus.OpenInExternalBrowser
import com.galrodex.model.bean.bus.ShareWebCardBean
import com.galrodex.model.bean.bus.ShowPageNameBean
import com.galrodex.model.bean.bus.SwitchCircleBean
import com.galrodex.model.bean.h5.BindGameParams
import com.galrodex.model.bean.h5.CheckPermissionParams
import com.galrodex.model.bean.h5.ChooseMediaParams
import com.galrodex.model.bean.h5.CommonTextParams
import com.galrodex.model.bean.h5.JsCheckPermissionParams
import com.galrodex.model.bean.h5.JsChooseMediaParams
import com.galrodex.model.bean.h5.JsVoteModule
import com.galrodex.model.bean.h5.OpenLinkParams
import com.galrodex.model.bean.h5.ParamsInfo
import com.galrodex.model.bean.h5.SaveMediaToPhotosAlbum
import com.galrodex.model.bean.h5.SetVibrateParams
import com.galrodex.model.bean.h5.WebMediaBean
import com.galrodex.model.bean.h5.WebRedirectPage
import com.galrodex.model.bean.h5.WebUpdateDataPage
import com.galrodex.model.bean.local.RefreshC2cChatPetBean
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.draggable.library.extension.ImageViewerHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * JS 与原生通信桥接类
 *
 * 当前负责：
 * 1. JS -> Native：接收 H5 的 call 调用，并生成统一的回调结果。
 * 2. Native -> JS：通过 invokeJSMethod/triggerJSEvent 向页面发起调用或事件。
 */
class JSBridgeInterface(var webView: WebView?) {
    // JS 异步调用等待回调
    private val pendingCallbacks = ConcurrentHashMap<String, AsyncCallback>()
    // 部分原生方法通过业务层异步完成回包：requestId -> JS 提供的 callbackId
    private val requestCallbackIds = ConcurrentHashMap<String, String>()

    private val logTag = "JSBridge_H5Fun"

    /**
     * 异步回调接口
     */
    interface AsyncCallback {
        /**
         * Receives a JSONObject when the JS answer parses as an object, the raw string otherwise,
         * or null from handleAsyncResult on empty data or a delivery error.
         */
        fun onResult(result: Any?)
    }

    /**
     * 调用 JavaScript 方法
     */
    fun invokeJSMethod(methodName: String, params: JSONObject, callback: AsyncCallback?) {
        // A fresh UUID per call keys the callback; JS must answer with this ID, either by
        // returning a value synchronously or later through callback(callbackId, data).
        val callbackId = UUID.randomUUID().toString()
        // With a null callback nothing is stored, so a later callback() for this ID only logs that
        // it was not found.
        callback?.let { pendingCallbacks[callbackId] = it }

        // params is inlined through JSONObject.toString(), so the page receives an object literal,
        // while methodName and callbackId are wrapped in single quotes.
        val script = "window.JSBridgeInvoke('$methodName', $params, '$callbackId')"
        // Posting moves evaluateJavascript onto the WebView's UI thread, which WebView requires,
        // so this method can be called from any thread.
        webView?.post {
            evaluateAndHandleResult(script, callbackId, callback)
        }
    }

    /**
     * 执行 JS 脚本并在回调中处理同步结果
     */
    private fun evaluateAndHandleResult(
        script: String,
        callbackId: String,
        callback: AsyncCallback?
    ) {
        // The value callback receives the JS return value encoded as JSON text, which is then
        // checked for a synchronous answer.
        webView?.evaluateJavascript(script) { result ->
            handleSyncResult(callbackId, callback, result)
        }
    }

    /**
     * 处理 JS 同步返回结果
     */
    private fun handleSyncResult(callbackId: String, callback: AsyncCallback?, result: String?) {
        // JS returning null or undefined yields the text "null"; in that case the callback stays
        // in pendingCallbacks and waits for callback() from JS.
        if (result.isNullOrEmpty() || result == "null" || result == "\"null\"") return

        DkLogUtils.i(logTag,"received_sync_result_original: $result")
        // A real synchronous answer consumes the callback, so a later callback() from JS for the
        // same ID is logged as not found instead of firing a second time.
        pendingCallbacks.remove(callbackId)
        try {
            // 尝试解析 JSON 结果
            val cleanResult = result.trim('"')
            // A returned JS string arrives wrapped in quotes with escaped inner quotes; for
            // example "{\"a\":1}" is trimmed to {\"a\":1} and unescaped to {"a":1} before parsing.
            val jsonObject = JSONObject(cleanResult.replace("\\\"", "\""))
            DkLogUtils.i(logTag,"received_sync_result: $jsonObject")
            callback?.onResult(jsonObject)
        } catch (e: Exception) {
            DkLogUtils.e(logTag,"received_sync_result_exception: $result")
            // 如果无法解析为 JSON，直接返回原字符串
            callback?.onResult(result)
        }
    }

    /**
     * 统一的结果回传方法
     */
    private fun deliverResult(callback: AsyncCallback, result: Any?) {
        // Single point where results reach an AsyncCallback, used both for parsed results and for
        // the null delivered after an error.
        callback.onResult(result)
    }

    /**
     * 通过 window.JSBridgeEvent 向页面派发事件
     */
    private fun dispatchJSEvent(eventName: String, data: String) {
        // data is spliced in unquoted, so callers must pass text that is a valid JS expression
        // such as serialized JSON; no result is read back.
        webView?.evaluateJavascript("window.JSBridgeEvent('$eventName', $data)", null)
    }

    /**
     * H5 调用原生方法的入口。
     *
     * 请求格式：
     * { "method": "...", "params": "...", "callbackId": "..." }
     *
     * 回复格式：
     * window.JSBridgeCallback('callbackId', result)
     */
    @JavascriptInterface
    fun call(message: String) {
        try {
            // The envelope must contain all three keys; a missing key or malformed JSON throws
            // JSONException, and the call is dropped without any reply to JS.
            val json = JSONObject(message)
            val action = json.getString("method")
            val params = json.getString("params")
            val callbackId = json.getString("callbackId")

            DkLogUtils.i(logTag,"CallNative: method = $action, callbackId = ${callbackId}, params = $params")

            // Only these two methods take the deferred path; their reply is sent later by
            // resolveAsyncResult, not here.
            if (isVoteOrPermissionMethod(action)) {
                // 投票和权限由业务层异步回传结果
                processAsyncCallback(action, params, callbackId)
            } else {
                // handleMethod runs on the WebView bridge thread that invoked the
                // @JavascriptInterface method, not on the UI thread.
                val result = handleMethod(action, params)
                // A blank callbackId means JS wants no answer, so the result is discarded after
                // the action has run.
                if (callbackId.isNotBlank()) {
                    postCallbackResult(callbackId, result)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * H5 回传原生发起的 JS 调用结果
     *
     * @param data String 结果内容，可为 json 字符串。
     */
    @JavascriptInterface
    fun callback(callbackId: String, data: String) {
        // Completes a JS call started by invokeJSMethod; the ID must match one generated there and
        // still be pending.
        handleAsyncResult(callbackId, data)
    }

    // 回复 H5 的调用结果
    private fun postCallbackResult(callbackId: String, result: String) {
        DkLogUtils.i(logTag,"CallNative_result_callback: callbackId = $callbackId")
        // call() and resolveAsyncResult run off the UI thread, so the reply script is posted to
        // the WebView.
        webView?.post {
            invokeCallback(callbackId, result)
        }
    }

    private fun invokeCallback(callbackId: String, result: String) {
        // quote() turns the ID into a double-quoted JS string literal, while result is inserted
        // raw, so it must be JSON text or empty; the empty string returned by many actions leaves
        // the second argument empty.
        webView?.evaluateJavascript("window.JSBridgeCallback(${JSONObject.quote(callbackId)}, $result)", null)
    }

    @JavascriptInterface
    fun onJSBridgeReady() {
        // Only logs; nothing is initialized or flushed when JS reports readiness.
        DkLogUtils.i(logTag,"Bridge is ready")
    }

    /**
     * H5 调用的原生方法实现。
     *
     * 每个 action 一般会：
     * - 从 paramsJson 反序列化业务参数；
     * - 通过 activity / LiveEventBus 等机制执行原生能力；
     * - 返回一个 JSON 字符串给 H5。
     */
    private fun handleMethod(action: String, paramsJson: String?): String {
        // Every branch returns the text later spliced into window.JSBridgeCallback: "" means no
        // payload, and JSON replies are built with ConversionEntityUtils.buildJsonString. Most
        // branches act through LiveEventBus, and many payloads carry this bridge alongside the
        // parsed parameters.
        return when (action) {
            // Message（消息提示）
            "showToast" -> {
                // Missing params or missing text show nothing, and the reply is still "".
                val param = jsonToObject(paramsJson, CommonTextParams::class.java)
                param?.text?.let {
                    ZHToastUtils.showLongFormat(it)
                }
                ""
            }
            // 播放媒体（1：图片，2：视频）
            "playMedia" -> {
                val param = GsonUtils.fromJson(paramsJson, WebMediaBean::class.java)
                param?.let {
                    when (it.type) {
                        1 -> {
                            // The tapped URL's position in urls picks the image shown first; with
                            // no list it starts at 0 and shows only url.
                            val pos = it.urls?.indexOf(it.url) ?: 0 // 当前点击的下角标
                            (GApp.currentTopActivity?.get() as AppCompatActivity?)?.let { activity ->
                                ImageViewerHelper.showImages(activity, it.urls ?: listOf(it.url), pos)
                            }
                        }
                        // Videos open from the current top activity; with no top activity on
                        // record nothing happens.
                        2 -> {
                            (GApp.currentTopActivity?.get() as AppCompatActivity?)?.let { activity ->
                                VideoPlayActivity.startUp(activity, it.url, false)
                            }
                        }
                    }
                }
                ""
            }
            // 选择媒体
            "chooseMedia" -> {
                val param = GsonUtils.fromJson(paramsJson, ChooseMediaParams::class.java)
                param?.let {
                    // Media selection happens in the listener, which receives this bridge together
                    // with the parsed parameters.
                    LiveEventBus.get<JsChooseMediaParams>("BUS_WEB_CHOOSE_MEDIA").post(JsChooseMediaParams(it, this))
                }
                ""
            }
            "openAddCustomEmoji" -> {
                (GApp.currentTopActivity?.get() as AppCompatActivity?)?.let {
                    // Opens from the current top activity; with none on record the call does
                    // nothing.
                    MyFaceListActivity.start(it)
                }
                ""
            }
            // H5：页面加载成功
            "H5Loaded" -> {
                // The bridge itself is the whole payload of this event.
                LiveEventBus.get<JSBridgeInterface>("BUS_WEB_H5_LOADED_SUCCESS").post(this)
                ""
            }
            // 跳第三方APP
            "openApp" -> {
                // 默认需要下载
                var openDownloadType = GameOpenDownloadType.TYPE_DOWNLOAD.type
                // Without parseable params the bus is not notified, and openType stays at
                // TYPE_DOWNLOAD.
                jsonToObject(paramsJson, OpenAppBean::class.java)?.let {
                    LiveEventBus.get<JsOpenAppBean>("BUS_WEB_OPEN_APP").post(JsOpenAppBean(it, this))
                    // The download type is computed from the package names after the open request
                    // has been posted, and it becomes the reply as {"openType": value}.
                    openDownloadType = getDownloadTypeForPackages(it.packageNames)
                }
                // 告知H5回调结果
                ConversionEntityUtils.buildJsonString("openType" to openDownloadType)
            }
            // 手机震动，停止
            "stopVibrate" -> {
                // Stops any vibration started through triggerVibrate.
                VibrateHelper.cancelVibration(GApp.instance)
                ""
            }
            // H5：展示广告视频
            "showAdVideo" -> {
                // Shares the OpenAdBean model with showAdBanner; only the bus key differs.
                jsonToObject(paramsJson, OpenAdBean::class.java)?.let {
                    LiveEventBus.get<JsOpenAdBean>("BUS_WEB_OPEN_AD_VIDEO").post(JsOpenAdBean(it, this))
                }
                ""
            }
            "openLink" -> {
                jsonToObject(paramsJson, OpenLinkParams::class.java)?.let {
                    LiveEventBus.get<JsOpenLinkBean>("BUS_KEY_OPEN_URL").post(JsOpenLinkBean(it, this))
                }
                ""
            }
            // H5：打开好友列表页面
            "openFriendsList" -> {
                jsonToObject(paramsJson, OpenFriendsListBean::class.java)?.let {
                    LiveEventBus.get<JsOpenFriendsListBean>("BUS_WEB_OPEN_FRIENDS_LIST").post(JsOpenFriendsListBean(it, this))
                }
                ""
            }
            // H5：更新数据
            "updateData" -> {
                // type selects a single bus notification; an unknown type or unparseable params
                // posts nothing and still replies "".
                GsonUtils.fromJson(paramsJson, WebUpdateDataPage::class.java)?.let {
                    when (it.type) {
                        1 -> LiveEventBus.get<Boolean>("BUS_KEY_CLOSE_FLOATING_VIEW").post(true)
                        2 -> {
                            // Only params.type 1 carries a URL; any other value posts an empty
                            // string, so params {type:2, url:"x"} posts "".
                            val url = if (it.params?.type == 1) it.params?.url else ""
                            LiveEventBus.get<String>("BUS_KEY_UPDATE_AVATAR_FRAME_ICON").post(url)
                        }
                        8 -> {
                            val url = if (it.params?.type == 1) it.params?.url else ""
                            LiveEventBus.get<String>("BUS_KEY_UPDATE_BADGE").post(url)
                        }
                        3 -> {
                            LiveEventBus.get<Boolean>("BUS_KEY_REFRESH_SERVER_DATA_FROM_WEB").post(true)
                        }
                        // Types 4 to 7 share one key, and the type number itself is the payload
                        // that tells them apart.
                        4, 5, 6, 7 -> LiveEventBus.get<Int>("BUS_WEB_NOTIFY_REFRESH_TYPE").post(it.type)
                        9 -> LiveEventBus.get<Boolean>("BUS_KEY_REFRESH_TAB_CIRCLE").post(true)
                        // A missing server_id is sent as an empty string.
                        10 -> LiveEventBus.get<String>("BUS_GET_GAME_VIP_GIFT").post(it.params?.server_id ?: "")
                        11 -> LiveEventBus.get<ParamsInfo>("BUS_UPDATE_CHAT_BUBBLE").post(it.params)
                        12 -> LiveEventBus.get<Boolean>("BUS_UPDATE_VIP_INVIOLABLE").post(true)
                        13 -> {
                            // 更新用户数据（昵称、头像、性别）
                            if (!TextUtils.isEmpty(it.params?.nick_name)) {
                                CacheUtil.saveUserNickname(it.params?.nick_name)
                            }
                            if (!TextUtils.isEmpty(it.params?.avatar)) {
                                CacheUtil.saveAvatarUrl(it.params?.avatar)
                            }
                            it.params?.gender?.let { gender ->
                                CacheUtil.saveUserGender(gender)
                            }
                            // The success event is posted even when no field was saved.
                            LiveEventBus.get<Boolean>("BUS_UPDATE_SET_USER_INFO_SUCCESS").post(true)
                            // update_type 1 additionally posts the MBTI event after the user-info
                            // event.
                            if (it.params?.update_type == 1) {
                                LiveEventBus.get<Boolean>("BUS_UPDATE_SET_MBTI_SUCCESS").post(true)
                            }
                        }
                    }
                }
                ""
            }
            // H5：打开评论区
            "openCommentPanel" -> {
                jsonToObject(paramsJson, OpenCommentPanelBean::class.java)?.let {
                    LiveEventBus.get<JsOpenCommentPanelBean>("BUS_WEB_OPEN_COMMENT_PANEL").post(JsOpenCommentPanelBean(it, this))
                }
                ""
            }
            "openGiftBag" -> {
                jsonToObject(paramsJson, OpenGiftBagBean::class.java)?.let {
                    LiveEventBus.get<JsOpenGiftBagBean>("BUS_WEB_OPEN_GIFT_BAG").post(JsOpenGiftBagBean(it, this))
                }
                ""
            }
            // H5：关闭网页
            "closeWebView" -> {
                // The page is not closed here; the listener receives this bridge to know which
                // page asked.
                LiveEventBus.get<JSBridgeInterface>("BUS_CLOSE_WEB_PAGE").post(this)
                ""
            }
            "getCurrentCircleInfo" -> {
                // Replies with {"serverId": ...}, read from the cached home selection at call
                // time.
                ConversionEntityUtils.buildJsonString(
                    "serverId" to CacheUtil.getHomeSelectServerId()
                )
            }
            // H5：设置当前页面显示名称 title
            "showPageName" -> {
                jsonToObject(paramsJson, ShowPageNameBean::class.java)?.let {
                    LiveEventBus.get<JsShowPageNameBean>("BUS_WEB_SHOW_PAGE_NAME").post(JsShowPageNameBean(it, this))
                }
                ""
            }
            // H5：获取登录状态
            "login" -> {
                // When the user is not logged in, the login flow is started but the reply is still
                // isLogin false at once; it does not wait for the login result.
                var isLogin = false
                // 判断登录情况，[未登录--->登录]
                if (isLoggedIn()) {
                    isLogin = true
                } else {
                    // 未登录的就跳登录
                    LiveEventBus.get<JSBridgeInterface>("BUS_WEB_LOGIN").post(this)
                }
                ConversionEntityUtils.buildJsonString(
                    "isLogin" to isLogin
                )
            }
            // H5：页面渲染完成
            "onPageLoaded" -> {
                // JsPageLoadedBean is always posted with true.
                LiveEventBus.get<JsPageLoadedBean>("BUS_WEB_DRAW_FINISH").post(JsPageLoadedBean(true, this))
                ""
            }
            // H5：获取上次保存的网页信息
            "getBeforeInfo" -> {
                // Returns what setH5BeforeInfo last stored, encoded so that it can be spliced into
                // the callback script.
                val before = CacheUtil.getWebNativePreviousPageStr()
                if (before.isNullOrEmpty()) "" else try {
                    // JSON objects and arrays are passed through re-serialized; any other value is
                    // quoted as a JS string, so a saved abc or 123 becomes "abc" or "123".
                    when (val value = JSONTokener(before).nextValue()) {
                        is JSONObject, is JSONArray -> value.toString()
                        else -> JSONObject.quote(before)
                    }
                } catch (e: JSONException) {
                    // Text the tokener cannot parse is also sent as a quoted string.
                    JSONObject.quote(before)
                }
            }
            // H5：保存图片到相册
            "saveMediaToPhotosAlbum" -> {
                GsonUtils.fromJson(paramsJson, SaveMediaToPhotosAlbum::class.java)?.let {
                    // Base64 content goes to one helper and anything else to savePicture; both
                    // receive the WebView and an empty completion block.
                    if (it.file?.isBase64() == true) {
                        webView?.let { web ->
                            SavePictureUtils.saveBase64StringToPicture(GApp.instance, it.file, web) {
                            }
                        }
                    } else {
                        webView?.let { web ->
                            SavePictureUtils.savePicture(GApp.instance,it.file, web) {
                            }
                        }
                    }
                }
                // The success reply is built without waiting for either save, so it does not
                // reflect the save outcome.
                ConversionEntityUtils.buildJsonString(
                    "status" to "success"
                )
            }
            // H5：保存当前网页信息
            "setH5BeforeInfo" -> {
                paramsJson?.let {
                    // The raw params text is stored unparsed; getBeforeInfo decides later how to
                    // encode it.
                    CacheUtil.saveWebPreviousPageStr(it)
                }
                ""
            }
            // H5：刷新单聊宠物信息
            "refreshPetStatus" -> {
                jsonToObject(paramsJson, RefreshC2cChatPetBean::class.java)?.let {
                    LiveEventBus.get<RefreshC2cChatPetBean>("BUS_REFRESH_C2C_CHAT_PET").post(it)
                }
                 ""
            }
            "triggerVibrate" -> { // Vibration（震动）
                jsonToObject(paramsJson, SetVibrateParams::class.java)?.let {
                    // A missing intensity becomes 0f and a missing repeat becomes false; duration
                    // and steps are passed as parsed.
                    VibrateHelper.vibrate(GApp.instance, it.duration, it.intensity ?:0f, it.steps, it.repeat?:false)
                }
                ""
            }
            "gotoSetPhoneNotify" -> { // 跳转到手机通知设置页面
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, GApp.instance?.packageName)
                // NEW_TASK is required because the intent is started from the application context,
                // not from an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                GApp.instance.startActivity(intent)
                ""
            }
            // H5：跳转绑定用户的游戏角色
            "pointsMallBindGame" -> {
                jsonToObject(paramsJson, BindGameParams::class.java)?.let {
                    LiveEventBus.get<JsBindGameBean>("BUS_TO_BIND_GAME").post(JsBindGameBean(it, this))
                }
                ""
            }
            // H5：分享H5卡片
            "shareWebCard" -> {
                // 判断登录情况，[未登录--->登录]
                if (isLoggedIn()) {
                    // Logged-out users trigger login instead, and the share request is dropped
                    // rather than queued.
                    jsonToObject(paramsJson, ShareWebCardBean::class.java)?.let {
                        LiveEventBus.get<JsShareWebCardBeanBean>("BUS_WEB_SHARE_WEB_CARD").post(JsShareWebCardBeanBean(it, this))
                    }
                } else {
                    // 未登录的就跳登录
                    LiveEventBus.get<JSBridgeInterface>("BUS_WEB_LOGIN").post(this)
                }
                ""
            }
            // H5：网页跳转，page 决定目标页面；page 为 1 时按 tab 切换首页标签
            "redirectPage" -> {
                // page picks the destination, and page 1 also reads params.tab; page or tab values
                // not listed do nothing and still reply "".
                GsonUtils.fromJson(paramsJson, WebRedirectPage::class.java)?.let {
                    when (it.page) {
                        1 -> {
                            // tab values 0 to 3 map to home tab indexes 0, 1, 3 and 4, so tab 2
                            // selects index 3, the same index that page 3 selects.
                            when (it.params?.tab) {
                                0 -> {
                                    LiveEventBus.get<Int>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(0)
                                    // The circle switch is posted after the tab selection, and
                                    // only for a non-blank server_id.
                                    if (it.params?.server_id?.isNotBlank() == true) {
                                        LiveEventBus.get<SwitchCircleBean>("BUS_KEY_SWITCH_CIRCLE").post(SwitchCircleBean(it.params?.server_id))
                                    }
                                }
                                1 -> {
                                    LiveEventBus.get<Int>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(1)
                                    // 传递已发布的动态数据
                                    val data = it.params?.dynamicData
                                    // The published data is forwarded only when present; the tab
                                    // switch happens either way.
                                    if (data != null) LiveEventBus.get<MineActivity>("BUS_KEY_SET_MBTI_PUBLISHED_DYNAMIC").post(data)
                                }
                                2 -> {
                                    LiveEventBus.get<Int>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(3)
                                }
                                3 -> {
                                    LiveEventBus.get<Int>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(4)
                                }
                            }
                        }
                        2 -> {
                            LiveEventBus.get<Int>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(2)
                        }
                        3 -> {
                            LiveEventBus.get<Int>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(3)
                        }
                        5 -> LiveEventBus.get<JSBridgeInterface>("BUS_WEB_GO_ACCOUNT").post(this)
                        6 -> {
                            // Page 6 selects home tab 0 first, then posts false to the
                            // dynamic-view key.
                            LiveEventBus.get<Int>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(0)
                            LiveEventBus.get<Boolean>("BUS_KEY_UNFOLD_DYNAMIC_VIEW").post(false)
                        }
                        // 跳转发布动态页面
                        7 -> LiveEventBus.get<JsParamsInfoBean>("BUS_WEB_GO_PUBLISH_DYNAMIC").post(JsParamsInfoBean(it.params, this))
                        10 -> LiveEventBus.get<JSBridgeInterface>("BUS_WEB_GO_PERSONAL_INFO").post(this)
                        // Pages 7 and 11 to 16 forward the raw params with this bridge; the
                        // listener for each key decides what to open.
                        11 -> LiveEventBus.get<JsParamsInfoBean>("BUS_WEB_JUMP_COMMON_LINK").post(JsParamsInfoBean(it.params, this))
                        12 -> LiveEventBus.get<JsParamsInfoBean>("BUS_WEB_GO_GROUP_CHAT").post(JsParamsInfoBean(it.params, this))
                        13 -> LiveEventBus.get<JsParamsInfoBean>("BUS_WEB_GO_PERSONAL_PAGE").post(JsParamsInfoBean(it.params, this))
                        14 -> LiveEventBus.get<JsParamsInfoBean>("BUS_WEB_GO_AD_TK_STORE").post(JsParamsInfoBean(it.params, this))
                        15 -> LiveEventBus.get<JsParamsInfoBean>("BUS_WEB_GO_DYNAMIC_LIKES_LIST").post(JsParamsInfoBean(it.params, this))
                        16 -> LiveEventBus.get<JsParamsInfoBean>("BUS_WEB_GO_YYZ").post(JsParamsInfoBean(it.params, this))
                    }
                }
                ""
            }
            "openInExternalBrowser" -> { // H5：跳转浏览器
                jsonToObject(paramsJson, OpenInExternalBrowser::class.java)?.let {
                    LiveEventBus.get<JsOpenInExternalBrowser>("BUS_WEB_OPEN_EXTERNAL_BROWSER").post(JsOpenInExternalBrowser(it, this))
                }
                ""
            }
            "showAdBanner" -> { // H5：展示广告横幅
                jsonToObject(paramsJson, OpenAdBean::class.java)?.let {
                    LiveEventBus.get<JsOpenAdBean>("BUS_WEB_OPEN_AD_BANNER").post(JsOpenAdBean(it, this))
                }
                ""
            }
            "bindGameRoleSuccess" -> { // H5通知绑定游戏角色成功
                LiveEventBus.get<JSBridgeInterface>("BUS_WEB_BIND_GAME_ROLE_SUCCESS").post(this)
                ""
            }
            "isNotificationEnabled" -> {
                // 检查是否获取通知权限
                val isOpen: Boolean = try {
                    // Any exception while querying is reported as disabled rather than failing the
                    // call.
                    NotificationManagerCompat.from(GApp.instance).areNotificationsEnabled()
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                ConversionEntityUtils.buildJsonString(
                    "isOpen" to isOpen
                )
            }
            "showLongVipDesDialog" -> { // H5：这里需要弹出长期会员的介绍弹窗
                LiveEventBus.get<JSBridgeInterface>("BUS_SHOW_LONG_VIP_DES_DIALOG").post(this)
                ""
            }
            "getToken" -> { // H5：获取token
                // Both tokens are read from CacheUtil at call time and returned together in one
                // JSON object.
                ConversionEntityUtils.buildJsonString(
                    "token" to CacheUtil.token,
                    "visitor_token" to CacheUtil.getVisitorToken()
                )
            }
            "showJoinCircleAlert" -> { // 弹出加入圈子弹窗
                // Only a non-null text triggers the popup event.
                jsonToObject(paramsJson, CommonTextParams::class.java)?.text?.let {
                    LiveEventBus.get<JsJoinCircle>("BUS_JOIN_CIRCLE_POP").post(JsJoinCircle(it, this))
                }
                ""
            }
            else -> ConversionEntityUtils.buildJsonString("error" to "方法不存在")
        }
    }

    private fun isVoteOrPermissionMethod(action: String): Boolean {
        // This check decides, in call(), between the immediate reply path and the deferred path.
        return action == "voteAction" || action == "checkPermission"
    }

    private fun processAsyncCallback(action: String, jsonStr: String?, callbackId: String?) {
        // Without an ID the method still runs, but no _requestId is added, so the listener
        // receives an empty requestId and any later resolveAsyncResult call for it is ignored.
        if (callbackId.isNullOrBlank()) {
            // callbackId 空/null，原生直接执行方法并记录日志，不往 Map 加新值（避免空键）
            DkLogUtils.i(logTag, "processAsyncCallback: callbackId is blank, executing synchronously for method=$action")
            dispatchVoteOrPermission(action, jsonStr)
            return // 直接返回，无需后续逻辑
        }

        // callbackId 正常非空
        if (requestCallbackIds.size >= 50) {
            DkLogUtils.i(logTag, "processAsyncCallback: asyncCallbackMap exceeded limit (50), clearing oldest entries")
            // Reaching 50 waiting requests clears every mapping at once; requests still waiting
            // then find nothing in resolveAsyncResult, and JS gets no reply for them.
            requestCallbackIds.clear()
        }

        // A fresh UUID keys the map, so two requests carrying the same JS callbackId still get
        // separate entries.
        val requestId = UUID.randomUUID().toString() // 生成唯一请求ID
        requestCallbackIds[requestId] = callbackId   // 存储映射关系：受控唯一requestId → JS提供的callbackId

        // 把唯一requestId加入 JSON 参数
        var finalParamsJson = jsonStr ?: ""
        try {
            // Blank params become an empty object; for example {"id":5} turns into
            // {"id":5,"_requestId":"<uuid>"}.
            val params = if (!jsonStr.isNullOrBlank()) JSONObject(jsonStr) else JSONObject()
            params.put("_requestId", requestId)
            finalParamsJson = params.toString()
        } catch (e: JSONException) {
            // If params are not a JSON object, the original text is dispatched without _requestId,
            // and the mapping stored above is never resolved.
            DkLogUtils.logThrowable(logTag, "processAsyncCallback: inject requestId failed", e)
        }

        dispatchVoteOrPermission(action, finalParamsJson) // 触发对应事件，携带带 requestId 的参数
    }

    /**
     * 原生回调结果，通知 JS 函数处理完成。
     *
     * @param requestId  由 JSBridgeInterface 通过 LiveEventBus 分发时注入的唯一请求 ID；
     *                   该 ID 是 requestCallbackIds 的 key，用于定位 JS 侧 callbackId。
     * @param resultJson 要回传给 JS 的结果 JSON 字符串。
     */
    fun resolveAsyncResult(requestId: String?, resultJson: String) {
        // Blank IDs come from requests dispatched without a callbackId or without an injected
        // _requestId; they are ignored.
        if (requestId.isNullOrBlank()) {
            DkLogUtils.i(logTag, "resolveAsyncResult: requestId is null or blank")
            return
        }
        // 取出并移除，避免重复回调
        val callbackId = requestCallbackIds.remove(requestId)
        // A missing entry means the request was already answered, cleared by reset or by the 50
        // limit, or never registered; the call is then a no-op.
        if (callbackId.isNullOrBlank()) {
            DkLogUtils.i(logTag, "resolveAsyncResult: callbackId not found for requestId=$requestId")
            return
        }
        DkLogUtils.i(logTag, "resolveAsyncResult: requestId=$requestId, callbackId=$callbackId, result=$resultJson")
        // Sent through window.JSBridgeCallback with the JS callbackId, so the page sees it like
        // any immediate reply.
        postCallbackResult(callbackId, resultJson)
    }

    /**
     * H5：触发 JS 事件。
     *
     * 和 invokeJSMethod 的区别：
     * - invokeJSMethod 需要 callbackId，用于原生请求 JS 执行并等待返回。
     * - triggerJSEvent 不等待返回，只负责通知 JS 某个事件发生了。
     */
    fun triggerJSEvent(eventName: String, data: String) {
        DkLogUtils.i(logTag,"triggerJSEvent:    eventName:$eventName   data:$data")
        val task = Runnable { dispatchJSEvent(eventName, data) }
        // evaluateJavascript must run on the UI thread. On that thread the event is dispatched at
        // once; otherwise it is posted, and nothing happens if the WebView is detached.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            webView?.post(task)
        }
    }

    private fun dispatchVoteOrPermission(method: String, jsonStr: String?) {
        // Each branch parses the same text twice: once into the business bean and once to read
        // _requestId, which falls back to "" when absent or unparseable.
        if (method == "voteAction") {
            // 处理投票请求
            val voteModule = jsonToObject(jsonStr, VoteModule::class.java)
            // If the bean cannot be parsed nothing is posted, and any stored mapping for this
            // request stays unresolved.
            if (voteModule != null) {
                var requestId = ""
                try { requestId = JSONObject(jsonStr ?: "").optString("_requestId", "") } catch (_: JSONException) {}
                LiveEventBus.get<JsVoteModule>("BUS_JS_VOTE_MODULE")
                    .post(JsVoteModule(voteModule, this, requestId))
            }
        } else if (method == "checkPermission") {
            // 处理权限请求
            val param = jsonToObject(jsonStr, CheckPermissionParams::class.java)
            if (param != null) {
                var requestId = ""
                try { requestId = JSONObject(jsonStr ?: "").optString("_requestId", "") } catch (_: JSONException) {}
                LiveEventBus.get<JsCheckPermissionParams>("BUS_WEB_CHECK_PERMISSION")
                    .post(JsCheckPermissionParams(param, this, requestId))
            }
        }
    }

    // 生命周期清理方法
    fun reset() {
        // Clearing drops pending work silently: later JS callback() calls log not-found, and
        // business results passed to resolveAsyncResult find no callbackId.
        pendingCallbacks.clear()
        requestCallbackIds.clear()
    }

    fun detachWebView() {
        // After detaching, every webView?. call here becomes a no-op, including queued replies
        // that run later.
        webView = null
    }

    private fun handleAsyncResult(callbackId: String, data: String?) {
        // Removing first makes each callback fire at most once, even if JS answers twice.
        val callback = pendingCallbacks.remove(callbackId)
        if (callback == null) {
            DkLogUtils.i(logTag,"received_async_result_not_found - CallbackId: $callbackId")
            return
        }

        try {
            // Data that parses as a JSON object arrives as a JSONObject, any other text as a
            // String, and empty data as null.
            val result = if (!data.isNullOrEmpty()) {
                try {
                    JSONObject(data)
                } catch (e: Exception) {
                    data
                }
            } else null

            // 在主线程中回调
            val context = webView?.context
            // With an Activity context the result is delivered on the UI thread; otherwise it runs
            // on the calling bridge thread.
            if (context is Activity) {
                context.runOnUiThread {
                    deliverResult(callback, result)
                }
            } else {
                deliverResult(callback, result)
            }
            DkLogUtils.i(logTag,"received_async_result: CallbackId = $callbackId, Data = $data")
        } catch (e: Exception) {
            DkLogUtils.logThrowable(logTag,"received_async_result_exception", e)
            // A failure before delivery still completes the callback, with null.
            deliverResult(callback, null)
        }
    }

    companion object
}
