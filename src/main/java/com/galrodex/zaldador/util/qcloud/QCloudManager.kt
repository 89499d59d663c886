/*
 * Singleton wrapper around the Tencent IM SDK for this app. It logs in and out, adds conversation,
 * group and connection listeners once after the first successful login, and turns SDK events into
 * LiveEventBus posts such as BUS_CHATING_DATA, BUS_KEY_SUB_GROUP_KICK, IM_FORCE_OFFLINE and
 * IM_USER_SIGEXPIRED. User id, UserSig, profile and the selected home server id are all read from
 * CacheUtil. Offline-push payloads go to WelcomeActivity while IM is logged out and to
 * HomeActivity otherwise. It also measures and clears the chat image, chat video, preloaded video
 * and splash video caches.
 */
package com.galrodex.zaldador.util.qcloud

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.ext.parseGroupId
import com.galrodex.zaldador.push.HandleOfflinePushCallBack
import com.galrodex.zaldador.push.OfflineMessageBean
import com.galrodex.zaldador.push.OfflineMessageDispatcher
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.util.BrandUtil
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.screenOnAds.SplashVideoCacheManager
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.ChattingUser
import com.galrodex.model.bean.PostChattingUser
import com.galrodex.mvvm.base.appContext
import com.galrodex.mvvm.util.DkLogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMTopicInfo
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUIConfig
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter
import com.umeng.analytics.MobclickAgent
import julis.wang.videopreload.VideoProxyHelper
import org.json.JSONException
import org.json.JSONObject

class QCloudManager private constructor() {

    /**
     * Log tag; it evaluates to the class's simple name.
     */
    val tag: String = QCloudManager::class.java.simpleName

    // The IM keeps its listeners across logins, so they are added at the first login only.
    private var imListenersRegistered = false

    /**
     * Holder idiom: the JVM initializes this object, and so builds the single QCloudManager, on
     * the first read of instance.
     */
    private object SingletonHolder {
        val holder = QCloudManager()
    }

    companion object {
        // 腾讯云 IM 的 SDKAppID（占位值）
        private const val IM_SDK_APP_ID = 0

        @JvmStatic
        val instance: QCloudManager
            get() = SingletonHolder.holder
    }

    /**
     * Clears every notification this app has posted. handleOfflinePush calls it just before
     * starting HomeActivity.
     */
    fun cancelAllNotifications() {
        val context = GApp.instance.applicationContext
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as
                NotificationManager
        notificationManager.cancelAll()
    }

    //清理IM图片和视频缓存
    fun clearAllCache(){
        // FileUtils.delete returns whether the deletion succeeded, so the three values logged
        // below are success flags, not sizes.
        val cacheSize = FileUtils.delete(TUIConfig.getImageBaseDir())
        val cacheSize1 = FileUtils.delete(TUIConfig.getVideoBaseDir())
        val cacheSize2 =  FileUtils.delete(VideoProxyHelper.getInstance().getVideoCacheDir(GApp.instance.applicationContext))
        VideoProxyHelper.getInstance().cancelAnyPreLoads()
        val appContext = GApp.instance.applicationContext
        SplashVideoCacheManager.clearCache(appContext)
        DkLogUtils.i("clearAllCache  clearChatImage: $cacheSize clearChatVideo: $cacheSize1  clearVideoCacheSize: $cacheSize2" )
    }

    /**
     * 获取所有的IM图片和视频缓存大小
     * @return 总计缓存大小，单位字节Byte
     */
    fun getAllCacheSize(): Long {
        // Each of the four readings is a length in bytes. They are added together only at the
        // return.
        val chatImageSize = FileUtils.getLength((TUIConfig.getImageBaseDir()))
        val chatVideoSize = FileUtils.getLength((TUIConfig.getVideoBaseDir()))
        val videoCacheSize = FileUtils.getLength(VideoProxyHelper.getInstance().getVideoCacheDir(GApp.instance.applicationContext))
        val appContext = GApp.instance.applicationContext
        val splashVideoCacheSize  =  SplashVideoCacheManager.cacheSize(appContext)

        DkLogUtils.i("getAllCacheSize " +
                " chatImageSize: $chatImageSize" +
                " chatVideoSize: $chatVideoSize " +
                " videoCacheSize: $videoCacheSize" +
                "  splashVideoCacheSize: $splashVideoCacheSize")

        // Example: 2 MB of images, 1 MB of videos, 0.5 MB of preloaded video and 0.5 MB of splash
        // video return 4194304.
        return chatImageSize + chatVideoSize + videoCacheSize + splashVideoCacheSize
    }


    fun getFormattedCacheSize(): String {
        val cacheSize = getAllCacheSize()
        // A total of zero or less gives an empty string. A positive total is rendered in its
        // best-fitting unit with one decimal place.
        return if (cacheSize > 0) {
            ConvertUtils.byte2FitMemorySize(cacheSize, 1)
        } else {
            ""
        }
    }

    /**
     * 获取总计缓存大小，单位MB
     */
    fun getAllCacheSizeMb():String{
        val allCacheSize  =  getAllCacheSize()

        // Only a negative total gives an empty string; zero formats as "0.0".
        return if (allCacheSize < 0) {
            ""
        } else {
            // Bytes are divided by 1048576 and shown with one decimal, e.g. 3670016 bytes gives
            // "3.5".
            String.format("%.1f", (allCacheSize.toDouble() / (1024 * 1024)))
        }
    }

    fun handleOfflinePush(ext: String?, callBack: HandleOfflinePushCallBack? = null) {
        LogUtils.i(tag, "handleOfflinePush start ext = $ext")
        // While IM is logged out, the payload goes to pushForward, which starts WelcomeActivity,
        // and the caller is told false.
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            pushForward(ext)
            if (callBack != null) {
                callBack.onResult(false)
            }
        } else {
            // A null ext while logged in is only reported to analytics, and the callback is not
            // invoked.
            if (ext == null) {
                // runCatching keeps any analytics failure from escaping into push handling.
                runCatching {
                    val map = mapOf(
                        "userId" to CacheUtil.getUid(),
                        "path" to "QCloudManager->handleOfflinePush()"
                    )
                    MobclickAgent.onEventObject(appContext,"UM_OFFLINE_EXT_NULL_EVENT",map)
                }
                return
            }
            val offlineMessageBean: OfflineMessageBean? = OfflineMessageDispatcher.parse(ext)
            // If parsing yields null, nothing more happens and callBack is never called.
            if (offlineMessageBean != null) {
                LogUtils.i(tag, "handleOfflinePush OfflineMessageBean =  $offlineMessageBean")
                // The caller is told true first, then notifications are cleared, then HomeActivity
                // is started with the parsed bean.
                callBack?.onResult(true)
                cancelAllNotifications()
                forwardToHome(offlineMessageBean)
            }
        }
    }


    /**
     * 上报用户机型信息到腾讯云
     */
    fun uploadBuildInfo(){
        try {
            // Builds JSON holding brand, manufacturer, model, OS release and SDK int, and passes
            // it to the SDK's experimental setBuildInfo call; the result is only logged.
            val deviceInfo = JSONObject()
            deviceInfo.put("buildBrand", BrandUtil.getBrand())
            deviceInfo.put("buildManufacturer", BrandUtil.getManufacturer())
            deviceInfo.put("buildModel", BrandUtil.getModel())
            deviceInfo.put("buildVersionRelease", BrandUtil.getVersion())
            deviceInfo.put("buildVersionSDKInt", BrandUtil.getVersionInt())
            V2TIMManager.getInstance().callExperimentalAPI("setBuildInfo", deviceInfo.toString(), object :
                V2TIMValueCallback<Any?> {
                override fun onSuccess(o: Any?) {
                    LogUtils.i(tag,"setBuildInfo success")
                }

                override fun onError(code: Int, desc: String) {
                    val errorMessage: String = ErrorMessageConverter.convertIMError(code, desc)
                    LogUtils.i(tag,"setBuildInfo code:" + code + " desc:" +  errorMessage)
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     *登录 IM
     */
    fun loginIm() {
        ThinkingDataUtils.logBusinessStep("IM login start")
        // Build info is uploaded on every call, before the status check, so it also runs when IM
        // is already logged in.
        uploadBuildInfo()
        val status: Int = V2TIMManager.getInstance().getLoginStatus()
        // Returns early when logged in or while a login is in progress, so repeated calls do not
        // start a second login.
        if (status == V2TIMManager.V2TIM_STATUS_LOGINED || status == V2TIMManager.V2TIM_STATUS_LOGINING) {
            return
        }
        val cacheUtil = CacheUtil
        // User id and UserSig are read from CacheUtil at call time.
        val imUserSig = cacheUtil.getImUserSig()
        val userId = cacheUtil.getUid()
        TUILogin.login(
            GApp.instance, IM_SDK_APP_ID, userId, imUserSig,
            object : TUICallback() {
                override fun onError(errorCode: Int, errorMessage: String?) {
                    ThinkingDataUtils.logBusinessStep("IM login failed errCode = $errorCode, errInfo = $errorMessage")
                    LogUtils.i(
                        "**appteam**Qcloud** login failed errCode = " + errorCode + ", errInfo = "
                                + errorMessage
                    )
                    // For these two codes the cached UserSig is wiped and IM_USER_SIGEXPIRED is
                    // posted, the same event the login listener sends from onUserSigExpired. Any
                    // other error is only logged.
                    if (errorCode == 6206 || errorCode == 70001) { //签名失效：清空后重新获取
                        ThinkingDataUtils.logBusinessStep("IM login failed errCode = $errorCode, errInfo = $errorMessage, 重置并重新获取token")
                        CacheUtil.saveImUserSig("")
                        LiveEventBus.get<Any>("IM_USER_SIGEXPIRED").post("IM_USER_SIGEXPIRED")
                    }
                }

                override fun onSuccess() {
                    ThinkingDataUtils.logBusinessStep("IM login success")
                    LogUtils.i("**appteam**Qcloud** login success")
                    // The flag is set before registering, so every later success in this process
                    // skips registration.
                    if (!imListenersRegistered) {
                        imListenersRegistered = true
                        registerImListeners()
                    }
                    // Login success is announced before the profile sync starts.
                    LiveEventBus.get<Any>("BUS_KEY_IM_LOGIN_SUCCESS").post(true)
                    // Pushes the cached nickname and avatar to IM after every successful login.
                    syncSelfInfo()
                }
            })
    }

    /**
     * Logs out of TUI; the outcome is only logged.
     */
    fun logoutQcloud() {
        ThinkingDataUtils.logBusinessStep("IM login out start")
        TUILogin.logout(object : TUICallback() {
            override fun onError(errorCode: Int, errorMessage: String?) {
                ThinkingDataUtils.logBusinessStep("IM login out failed errCode = $errorCode, errInfo = $errorMessage")
                LogUtils.i(
                    "**appteam**Qcloud** logout failed errCode = " + errorCode + ", errInfo = "
                            + errorMessage
                )
            }

            override fun onSuccess() {
                ThinkingDataUtils.logBusinessStep("IM login out success")
                LogUtils.i("**appteam**Qcloud** logout success")
            }
        })
    }


    /**
     * Same logout as above, but it reports the outcome: onFailed gets the error code and the log
     * text, and onSuccess gets the success text.
     */
    fun logoutQcloud(callBack:DataCallBack<String>){
        ThinkingDataUtils.logBusinessStep("IM login out start")
        TUILogin.logout(object : TUICallback() {
            override fun onError(errorCode: Int, errorMessage: String?) {
                ThinkingDataUtils.logBusinessStep("IM login out failed errCode = $errorCode, errInfo = $errorMessage")
                val logInfo = "**appteam**Qcloud** logout failed errCode = " + errorCode + ", errInfo = " + errorMessage
                LogUtils.i(logInfo)
                callBack?.onFailed(errorCode, logInfo)
            }

            override fun onSuccess() {
                ThinkingDataUtils.logBusinessStep("IM login out success")
                val info = "**appteam**Qcloud** logout success"
                LogUtils.i(info)
                callBack?.onSuccess(info)
            }
        })
    }

    /**
     * A null bean does nothing.
     */
    fun forwardToHome(offlineMessageBean: OfflineMessageBean?) {
        offlineMessageBean?.let {
            val context = GApp.instance.applicationContext
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("IM_OFFLINE_PUSH_KEY", offlineMessageBean)
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * IM 未登录时，带着离线推送数据拉起欢迎页
     */
    fun pushForward(ext: String?) {
        LogUtils.i(tag, "handleOfflinePush pushForward start ext = $ext")
        // A null ext is reported to analytics and dropped; no activity is started.
        if (null == ext) {
            runCatching {
                val map = mapOf(
                    "userId" to CacheUtil.getUid(),
                    "path" to "QCloudManager->pushForward()"
                )
                MobclickAgent.onEventObject(appContext,"UM_OFFLINE_EXT_NULL_EVENT",map)
            }
            return
        }
        val offlineMessageBean: OfflineMessageBean? = OfflineMessageDispatcher.parse(ext)
        // A payload that cannot be parsed is dropped silently. A parsed one goes to
        // WelcomeActivity under the same IM_OFFLINE_PUSH_KEY extra that forwardToHome uses.
        if (offlineMessageBean != null) {
            val context = GApp.instance.applicationContext
            val intent = Intent(context, WelcomeActivity::class.java)
            intent.putExtra("IM_OFFLINE_PUSH_KEY", offlineMessageBean)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Sets the member's name card in the group to nickName. Any empty argument returns without
     * calling the SDK, and the result is only logged.
     */
    fun setGroupMemberInfo(groupID:String,userID:String,nickName:String){
        if (TextUtils.isEmpty(groupID) || TextUtils.isEmpty(userID) || TextUtils.isEmpty(nickName)) {
            return
        }
        val info = V2TIMGroupMemberFullInfo()
        info.userID = userID
        info.nameCard = nickName
        V2TIMManager.getGroupManager().setGroupMemberInfo(groupID, info, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.i("**appteam**Qcloud** setGroupMemberInfo success")
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.i("**appteam**Qcloud** setGroupMemberInfo  failed errCode = " + code  + ", errInfo = " + desc)
            }
        })
    }

    /**
     * Adds one conversation listener, one group listener and one TUI login listener. Each call
     * adds another set, which is why loginIm guards the call with imListenersRegistered.
     */
    fun registerImListeners() {
        //添加最近联系人监听器
        V2TIMManager.getConversationManager().addConversationListener(object : V2TIMConversationListener() {
                /**
                 * 最近联系人列表中的某个会话的信息发生变化
                 * @param conversationList 发生变化的最近联系人的列表
                 */
                override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
                    ThinkingDataUtils.logBusinessStep("IM addConversationListener -> onConversationChanged")
                    LogUtils.e("onConversationChanged + " + System.currentTimeMillis())
                    // Changed conversations go to the conversation kit first, then are scanned for
                    // the current server's latest speakers.
                    DodConversationKit.getInstance().onRefreshConversation(conversationList)
                    notifyConversationChanged(conversationList)
                }
                /**
                 * 有新的会话
                 * @param conversationList 新增会话列表清单
                 */
                override fun onNewConversation(conversationList: List<V2TIMConversation>) {
                    ThinkingDataUtils.logBusinessStep("IM addConversationListener -> onNewConversation")
                    LogUtils.e("onNewConversation + " + System.currentTimeMillis())
                    DodConversationKit.getInstance().onUINewConversation(conversationList)
                }
            })

        // 群部分监听
        V2TIMManager.getInstance().addGroupListener(object : V2TIMGroupListener() {
            // 群被解散的通知
            override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                // Null or empty group ids are ignored. Otherwise the group conversation is removed
                // and BUS_KEY_SUB_GROUP_KICK is posted, the same event sent when this user is
                // kicked.
                if (!TextUtils.isEmpty(groupID)) {
                    ThinkingDataUtils.logBusinessStep("IM addGroupListener -> onGroupDismissed -> groupID = $groupID")
                    DodConversationKit.getInstance().deleteGroupConversation(groupID)
                    LiveEventBus.get<Any>("BUS_KEY_SUB_GROUP_KICK").post(groupID)
                }
            }

            //群成员被剔除群的通知
            override fun onMemberKicked(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                // Only entries whose userID equals the cached uid trigger anything. If that uid
                // appears twice in the list, the delete and the post both run twice.
                if (memberList != null && memberList.isNotEmpty()) {
                    memberList.forEach {
                        if (TextUtils.equals(it.userID, CacheUtil.getUid())) {
                            ThinkingDataUtils.logBusinessStep("IM addGroupListener -> onMemberKicked -> groupID = $groupID")
                            DodConversationKit.getInstance().deleteGroupConversation(groupID)
                            LiveEventBus.get<Any>("BUS_KEY_SUB_GROUP_KICK").post(groupID)
                        }
                    }
                }
            }

            //群话题变化通知
            override fun onTopicInfoChanged(groupID: String?, topicInfo: V2TIMTopicInfo?) {
                // The kit is updated even when topicInfo is null, but notifyTopicChanged runs only
                // for a non-null one.
                if (!TextUtils.isEmpty(groupID)) {
                    DodConversationKit.getInstance().onTopicInfoChanged(groupID, topicInfo)
                    topicInfo?.let { notifyTopicChanged(it) }
                }
            }
        })

        TUILogin.addLoginListener(object : TUILoginListener() {
            override fun onConnectFailed(code: Int, error: String?) {
                super.onConnectFailed(code, error)
                ThinkingDataUtils.logBusinessStep("IM addLoginListener -> onConnectFailed code: $code error: $error")
                LogUtils.i(tag, "TUIUtils.init onConnectFailed code: $code error: $error")
            }

            override fun onConnectSuccess() {
                super.onConnectSuccess()
                ThinkingDataUtils.logBusinessStep("IM addLoginListener -> onConnectSuccess")
                LogUtils.i(tag, "TUIUtils.init onConnectSuccess ")
            }

            override fun onKickedOffline() {
                ThinkingDataUtils.logBusinessStep("IM addLoginListener -> onKickedOffline 被踢下线")
                LogUtils.i(tag, "TUIUtils.init onKickedOffline 被踢下线 ")
                // Forced offline and UserSig expiry are only logged and posted as events; this
                // class does not log out or log in again on them.
                LiveEventBus.get<Any>("IM_FORCE_OFFLINE").post("IM_FORCE_OFFLINE")
            }

            override fun onUserSigExpired() {
                ThinkingDataUtils.logBusinessStep("IM addLoginListener -> onUserSigExpired token过期")
                LogUtils.i(tag, "TUIUtils.init onUserSigExpired token过期 ")
                LiveEventBus.get<Any>("IM_USER_SIGEXPIRED").post("IM_USER_SIGEXPIRED")
            }
        })
    }


    /**
     * Reads the nickname and avatar URL from CacheUtil and passes them on unchanged.
     */
    fun syncSelfInfo(){
        val cacheUtil  =  CacheUtil
        setSelfInfoToIM(cacheUtil.getUserNickname(), cacheUtil.getAvatarUrl())
    }

    fun setSelfInfoToIM(nickName: String, avatarUrl: String) {
        // Both values must be non-empty. If either is missing, nothing is sent, not even the other
        // field.
        if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(avatarUrl)) {
            return
        }
        val info = V2TIMUserFullInfo()
        info.nickname = nickName
        info.faceUrl = avatarUrl
        // The local TUI face URL is updated before the server call, so it changes even if
        // setSelfInfo fails.
        TUIConfig.setSelfFaceUrl(avatarUrl)
        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.i("**appteam**Qcloud** setSelfInfo success  nickName = " + nickName + " faceUrl = " + avatarUrl)
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.i("**appteam**Qcloud** setSelfInfo  failed errCode = " + code  + ", errInfo = " + desc)
            }
        })
    }

    /**
     * Collects at most one speaker, taken from the topic's last message, and posts it only when
     * the first element parsed from that message's group id equals the selected home server id.
     */
    fun notifyTopicChanged(topicInfo: V2TIMTopicInfo) {
        val chattingUserList = arrayListOf<ChattingUser>()
        val curServerId = CacheUtil.getHomeSelectServerId()
        val msg = topicInfo.lastMessage
        // A null last message or a different server leaves the list empty, so nothing is posted.
        if (null != msg && TextUtils.equals(curServerId, parseGroupId(msg.groupID)[0])) {
            chattingUserList.add(ChattingUser(msg.sender, msg.faceUrl, msg.groupID))
        }
        if (chattingUserList.isNotEmpty()){
            LiveEventBus.get<Any>("BUS_CHATING_DATA").post(PostChattingUser(chattingUserList))
        }
    }

    //收集当前服务器下群会话的最新发言者并通知刷新
    fun notifyConversationChanged(v2TIMConversationList: List<V2TIMConversation>) {
        val chattingUserList = arrayListOf<ChattingUser>()
        val curServerId = CacheUtil.getHomeSelectServerId()
        // Example: with one C2C and two group conversations, where only one group matches
        // curServerId and has a last message, a list of one ChattingUser is posted. C2C entries
        // are always skipped.
        v2TIMConversationList.forEach {
            if (null != it) {
                //群组
                if (it.type == V2TIMConversation.V2TIM_GROUP){
                    val msg = it.lastMessage
                    if (TextUtils.equals(curServerId, parseGroupId(it.groupID)[0]) && msg != null) {
                        chattingUserList.add(ChattingUser(msg.sender, msg.faceUrl, msg.groupID))
                    }
                }
            }
        }
        // Nothing is posted when no conversation matched, so subscribers only receive non-empty
        // lists.
        if (chattingUserList.isNotEmpty()) {
            LiveEventBus.get<Any>("BUS_CHATING_DATA").post(PostChattingUser(chattingUserList))
        }
    }
}
