/*
 * Application entry point that sets up process-wide state before any screen runs. onCreate runs
 * the setup in a fixed order: logging, storage, SDK pre-init, UI defaults, the activity lifecycle
 * tracker and finally the crash filter. SDKs that need the user's consent are only initialised
 * when CacheUtil reports that privacy was agreed. The companion object holds flags, caches and
 * maps that any screen reads and writes directly. StatisticActivityLifecycleCallback keeps the
 * weak top-activity reference, activityStack and isAppInFront current, and the dialog helpers
 * depend on that reference.
 */
package com.galrodex.zaldador

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.Gravity

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.fenberex.lib_media.video.util.ApplicationContext
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.constant.PlatformConstant
import com.galrodex.zaldador.ext.CustomLoadMoreView
import com.galrodex.zaldador.ext.cleanAppVersion
import com.galrodex.zaldador.ext.initPrivacySdks
import com.galrodex.zaldador.ext.isEmulator
import com.galrodex.zaldador.ext.isProduction
import com.galrodex.zaldador.ext.isRooted
import com.galrodex.zaldador.ext.isTestBuild
import com.galrodex.zaldador.network.apiService
import com.galrodex.zaldador.push.OfflinePushConfigs
import com.galrodex.zaldador.push.OfflinePushLocalReceiver
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.server.ChannelUpgradeDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.ChannelHelper
import com.galrodex.zaldador.util.WebViewDirUtil
import com.galrodex.zaldador.util.bottomBar.BottomBarConfigManager
import com.galrodex.zaldador.util.bottomBar.BottomBarResBean
import com.galrodex.zaldador.util.screenOnAds.ScreenOnAdsManager
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.zaldador.widget.pullRefresh.header.MyRefreshAnimHeader
import com.galrodex.model.bean.BarType
import com.galrodex.model.bean.BottomBarConfig
import com.galrodex.model.bean.DiscoverOperateBean
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.bus.SwitchCircleBean
import com.galrodex.mvvm.base.BaseApp
import com.galrodex.mvvm.network.NetworkUtil
import com.galrodex.mvvm.util.DkLogUtils
import com.fm.openinstall.OpenInstall
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

import java.lang.ref.WeakReference

import kotlin.system.exitProcess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GApp : BaseApp() {

    val TAG: String = GApp::class.java.simpleName

    companion object {
        /**
         * Assigned as the first step of onCreate. isNetworkConnected and registerNotify read it,
         * so calling them earlier throws an uninitialized-property error.
         */
        lateinit var instance: GApp

        var isAppInFront: Boolean = false

        var isPasswordSet = false

        //进入游客模式
        var isVisitorLogin = false

        //是否开启验证码
        var isEnableCaptcha = false

        //用户在是否在 维护弹窗页面 展示中
        private var isMaintenanceDlgShowing = false

        var is_app_init = false

        //是否为快速注册
        var isQuickReg = false

        //首页是否可以展示弹窗
        var canShowHomePopup = false

        /**
         * Set only by the lifecycle callback on resume and cleared on pause. Between those events
         * it is null, and the dialog helpers then do nothing.
         */
        var mCurrentTopActivity: WeakReference<AppCompatActivity>? = null
        var currentTopActivity: WeakReference<AppCompatActivity>?
            get() = mCurrentTopActivity
            set(value) {
                mCurrentTopActivity = value
            }

        //发现页自定义运营位
        var discoverOperateBean: DiscoverOperateBean? = null

        //底部导航栏资源配置
        var bottomBarResBean = BottomBarResBean(false)

        //聊天页，默认是开听筒
        var mSpeakerOn: Boolean = false
        var isSpeakerOn: Boolean
            get() = mSpeakerOn
            set(value) {
                mSpeakerOn = value
            }

        //动态列表视频是否开声音
        private var mSoundOn: Boolean = false

        fun isSoundOn(): Boolean = mSoundOn

        fun setSoundOn(soundOn: Boolean) {
            mSoundOn = soundOn
        }

        //动态视频是否开声音
        private var mVideoVoiceOn: Boolean = false

        fun isVideoVoiceOn(): Boolean = mVideoVoiceOn

        fun setVideoVoiceOn(voiceOn: Boolean) {
            mVideoVoiceOn = voiceOn
        }

        //临时头像信息，用于全局读写
        var tempAvatarInfo: UploadImgBean? = null

        //用户是否有去广告特权
        private var mVipAdFreeCount:Long = 0

        //用户是否在官方首页推荐tab内
        var officialRecommendFragmentResume:Boolean = false

        //通知渠道是否存在
        var reportNotifyAuthority:Boolean = false

        /**
         * Null or blank ids are ignored. Otherwise it posts tab index 0 to the home-tab bus first,
         * then the circle switch, so listeners get the tab change before the circle id.
         */
        fun switchToCircle(cid: String?) {
            if (cid.isNullOrBlank().not()) {
                LiveEventBus.get<Int>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").post(0)
                LiveEventBus.get<SwitchCircleBean>("BUS_KEY_SWITCH_CIRCLE").post(SwitchCircleBean(cid!!))
            }

        }

        /**
         * A null count is stored as 0. hasVipAdFree is true only for a stored count above zero, so
         * both 0 and negative counts mean no privilege.
         */
        fun setVipAdFreeCount(freeCount: Long?) {
            mVipAdFreeCount = freeCount?:0
        }

        fun hasVipAdFree(): Boolean {
            return mVipAdFreeCount>0
        }

        //用户当前已经进入的频道Id
        var lastSelectedCircleId: String? = ""

        /**
         * Values are kept in seconds. The getter below converts them to milliseconds.
         */
        var mCircleBanTalkTimeStampMap = HashMap<String, Long>()

        /**
         * Calls with a blank id or a null timestamp are dropped. A repeated id overwrites the
         * earlier value.
         */
        fun putCircleBanTalkTimeStamp(circleId: String?, banTalkTimeStampInMillis: Long?) {
            if (circleId.isNullOrBlank() || banTalkTimeStampInMillis == null) return
            mCircleBanTalkTimeStampMap[circleId!!] = banTalkTimeStampInMillis
        }

        /**
         * A null id, or an id with no entry, returns 0. A stored 90 comes back as 90000 because
         * the value is multiplied by 1000.
         */
        fun getCircleBanTalkTimeStampMillis(circleId: String?): Long {
            return if (circleId == null) 0 else (mCircleBanTalkTimeStampMap[circleId] ?: 0L) * 1000
        }

        /**
         * The showing flag stops a second dialog from stacking while it is set. When no activity
         * is resumed the call returns before the flag is set, so a later call can still show the
         * dialog. A null text shows empty content.
         */
        fun showMaintenanceDialog(tipsStr: String?) {
            if (isMaintenanceDlgShowing) return
            val activity = mCurrentTopActivity?.get() ?: return
            isMaintenanceDlgShowing = true
            val deleteDialog = CommonButtonDlg()
            deleteDialog.setContent(tipsStr ?: "")
            deleteDialog.setOneButtonStyle(
                activity.getString(R.string.got_it_new)
            ) { exitAppAfterDismiss(deleteDialog) }
            deleteDialog.show(activity.supportFragmentManager, "deleteDialog")
        }

        private fun exitAppAfterDismiss(dialog: CommonButtonDlg) {
            Runtime.getRuntime().exit(0)
            dialog.dismiss()
        }

        //全局动态页面跳转
        var schemeIntent: Intent? = null
        var sheetLoginHasShown = false

        //发现页用户配置的Game推荐地址
        var discoverMineGameUrl:String? = null
        var hideUnityElement = true
        var isHideGameRecommend = true
        var isHideManhuaDrama = true
        var isHideDiscoverMineGame = true
        var vipUrl:String? = ""

        var volcengineAppId: String = ""
        var volcengineLicense: String = ""

        var activityStack = ArrayList<Activity>()
        //分享来的openinstall code
        var openInstallCircleCode: String? = ""
        var schemeCircleId: String? = ""

        //权限
        var mPrivilegeMap = HashMap<String, String>()
        var mHighestOrderMap = HashMap<String, Int>()
        var mMaxIdentityGroupSortOrderMap = HashMap<String, Int>()
        /**
         * These read-only views return the same mutable maps as the m-prefixed fields, so a change
         * made through either name is visible through both.
         */
        val privilegeMap: HashMap<String, String> get() = mPrivilegeMap
        val highestOrderMap: HashMap<String, Int> get() = mHighestOrderMap
        val maxIdentityGroupSortOrderMap: HashMap<String, Int> get() = mMaxIdentityGroupSortOrderMap

        var mCurrentServerId: String = ""

        //当前网络是否可用
        fun isNetworkConnected(): Boolean = NetworkUtil.isNetworkAvailable(instance)

        /**
         * Runs the upgrade check on a background coroutine. runCatching swallows network failures,
         * so an error shows nothing. The top activity is read when the response arrives, not when
         * the call starts. The dialog opens only for a successful response with a non-blank url,
         * and only after switching to the main dispatcher.
         */
        fun showChannelIncompatibleDialog() {
            GlobalScope.launch {
                runCatching {
                    apiService.checkUpgrade(cleanAppVersion)
                }.let { responseR ->
                    responseR.getOrNull()?.let { response ->
                        if (response.isSuccess()) {
                            // The cast assumes a successful response always carries an
                            // UpgradeCheckBean. Any other type would throw inside the coroutine.
                            val responseData = response.responseData as UpgradeCheckBean
                            mCurrentTopActivity?.get()?.let {
                                responseData.url?.apply {
                                    if (isNotBlank()) {
                                        withContext(Dispatchers.Main) {
                                            ChannelUpgradeDialog(it, responseData.url).show()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Typed as Any, so callers must cast it. The setter only accepts a non-null value, so after
     * the first set it can no longer be cleared.
     */
    private var currentResumeNavigationFragment: Any? = null

    fun getCurrentResumeNavigationFragment(): Any? {
        return currentResumeNavigationFragment
    }

    fun setCurrentResumeNavigationFragment(f: Any) {
        currentResumeNavigationFragment = f
    }

    /**
     * 初始化LoadMore多状态视图
     */
    private fun initLoadMoreModuleConfig() {
        LoadMoreModuleConfig.defLoadMoreView = CustomLoadMoreView()
    }

    /**
     * 初始化Toast样式
     */
    private fun initToastStyle() {
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.toast_bg).setTextColor(this.getColor(R.color.white)).setTextSize(15).setGravity(Gravity.CENTER, 0, 0)
    }

    /**
     * 过滤 AndroidCellularSignalStrength 线程上 cronet 的空指针崩溃，其余异常交给原有处理器
     */
    private fun installCronetCrashFilter() {
        // The handler that is current at this point is captured, so any handler installed earlier
        // in onCreate still receives the crashes that are not suppressed.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            if (shouldSuppressCronetCrash(thread, throwable)) {
                DkLogUtils.errorWithThrowable(
                    "CronetCrashFilter",
                    "suppressed cronet AndroidCellularSignalStrength NPE on thread=${thread.name}",
                    throwable
                )
                // Returning here swallows the exception. Only that background thread stops, and
                // the process keeps running.
                return@setDefaultUncaughtExceptionHandler
            }

            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable)
            } else {
                Process.killProcess(Process.myPid())
                exitProcess(10);
            }
        }
    }

    private fun isMainProcess(): Boolean {
        // getCurProcessName returns null when no process entry matches. The equals check then
        // fails, so work guarded by this method is skipped.
        return packageName.equals(getCurProcessName(applicationContext))
    }

    private fun preInitUmeng() {
        UMConfigure.preInit(
            this,
            ChannelHelper.getMetaData(this, "UMENG_APPKEY"),
            ChannelHelper.getChannel(this)
        )
    }

    /**
     * 初始化离线推送信息
     *
     */
    fun initOfflinePushConfigs() {
        // Push setup is limited to the main process, so secondary processes do not register a
        // second receiver.
        if (isMainProcess()){
            // Mode 0 and callback mode 2 are hard-coded. registerNotify then reads pushValue back,
            // and the value 2 is what makes it register the receiver.
            val registerMode = 0
            val callbackMode = 2
            LogUtils.i("TUIOfflinePush --> initOfflinePushConfigs", "initOfflinePushConfigs registerMode = $registerMode")
            LogUtils.i("TUIOfflinePush --> initOfflinePushConfigs", "initOfflinePushConfigs callbackMode = $callbackMode")
            OfflinePushConfigs.getInstance().pushMode = registerMode
            OfflinePushConfigs.getInstance().pushValue = callbackMode
            registerNotify()
        }
    }

    private var offlinePushLocalReceiver: OfflinePushLocalReceiver? = null

    /**
     * 回调模式为广播时注册离线推送本地广播接收器
     */
    private fun registerNotify() {
        val callbackMode = OfflinePushConfigs.getInstance().pushValue
        LogUtils.i("TUIOfflinePush --> registerNotify", "OfflinePush callback mode:$callbackMode")
        if (callbackMode == 2) {
            // The receiver instance is created once and reused on later calls.
            if (offlinePushLocalReceiver == null) {
                offlinePushLocalReceiver = OfflinePushLocalReceiver()
            }
            LogUtils.i("TUIOfflinePush --> registerNotify", "registerNotificationReceiver ")
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.tencent.TIMPush.BROADCAST_PUSH_RECEIVER")
            // Registered with the local broadcast manager, so it only receives broadcasts sent
            // through that manager inside this app.
            val localBroadcastManager = LocalBroadcastManager.getInstance(instance)
            localBroadcastManager.registerReceiver(offlinePushLocalReceiver!!, intentFilter)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Runs before any SDK is initialised, so the WebView directory is handled before other
        // code can touch WebView in this process.
        setupWebViewDataDirectory()
        // 设置视频投影方式
        GSYVideoType.setShowType(4)
        setLogEnable()
        MultiDex.install(this)
        // Storage is rooted under filesDir/mmkv rather than the library's default location.
        MMKV.initialize("${filesDir.absolutePath}/mmkv")
        //视频源库
        ApplicationContext.init(this@GApp)
        // Pre-init only passes the app key and the channel read from manifest meta-data. The full
        // init happens later in initUmeng.
        preInitUmeng()
        OpenInstall.preInit(this@GApp)
        //Toast样式
        initToastStyle()
        //初始化LoadMore多状态视图
        initLoadMoreModuleConfig()
        //设置activity声明周期监听
        registerActivityLifecycleCallbacks(StatisticActivityLifecycleCallback())
        // Runs before the privacy-gated SDKs, so any saved base URL is applied before they start.
        setInternalEnvironment()
        // SDKs that need user consent start here only if consent was already given.
        if (CacheUtil.isPrivacyAgreed()) {
            initPrivacySdks(this)
        }
        DodConfig.init(instance)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { _, _ ->
            MyRefreshAnimHeader(this@GApp)
        }
        // Kept last so that it wraps whatever handler the earlier initialisation steps installed.
        installCronetCrashFilter()
    }

    private fun setInternalEnvironment() {
        // The clear runs before the read below, so emulators and production builds lose any saved
        // environment before the override step can apply it.
        if (isEmulator() || isProduction()) {
            CacheUtil.saveSwitchEnvironmentBean(null)
        }
        // Only test builds or rooted devices apply a saved host, and only when a saved bean
        // exists.
        if (isTestBuild() || isRooted()) {
            CacheUtil.getSwitchEnvironmentBean()?.let {
                NetworkUtil.setBaseUrl(it.hostUrl)
            }
        }
    }

    private fun setLogEnable() {
        // All four loggers are switched together, so production builds have every one of them off.
        if (isProduction()) {
            Debuger.disable()
            DkLogUtils.setLogEnabled(false)
            LogUtils.getConfig().setLogSwitch(false)
            LiveEventBus.config().enableLogger(false)
        } else {
            Debuger.enable()
            DkLogUtils.setLogEnabled(true)
            LogUtils.getConfig().setLogSwitch(true)
            LiveEventBus.config().enableLogger(true)
        }
    }

    class StatisticActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
        /**
         * Counts started activities that have not yet stopped. It reaches 0 only when every
         * activity is stopped.
         */
        var activityStartCount = 0
        /**
         * Holds whether the last stopped activity was changing configuration. The next start reads
         * it to tell a rotation apart from a real return to the foreground.
         */
        var configChanging = false

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            LogUtils.i(instance.TAG, "onActivityCreated bundle: $bundle + activity: $activity")
            // Any non-null saved-state bundle, from any activity, launches WelcomeActivity.
            // NEW_TASK is needed because the start uses the application context, not an activity.
            if (bundle != null) {
                Intent(activity, WelcomeActivity::class.java).apply {
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.let {
                    instance.startActivity(it)
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityStack.remove(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            mCurrentTopActivity = null
        }

        override fun onActivityResumed(activity: Activity) {
            if (activity is AppCompatActivity) {
                mCurrentTopActivity = WeakReference(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
            // An activity is added only once, even if it starts several times. It is removed again
            // on destroy.
            if (!activityStack.contains(activity)) activityStack.add(activity)
            activityStartCount++
            if(activityStartCount > 0) {
                isAppInFront = true
            }
            // On a rotation the stop leaves the count at 0 with configChanging true. The restart
            // then brings the count to 1, but the foreground log is skipped, and the flag is reset
            // just after.
            if (activityStartCount == 1 && !configChanging) {
                //由后台进入前台
                LogUtils.i(instance.TAG, "application enter foreground + activity: $activity")
            }
            configChanging = false
        }

        override fun onActivityStopped(activity: Activity) {
            activityStartCount--
            if (activityStartCount == 0) {
                isAppInFront = false
                //由前台进入后台
                LogUtils.i(instance.TAG, "application enter background + activity: $activity")
            }
            // Recorded on every stop so that the next onActivityStarted can tell a recreation
            // apart from a real return to the foreground.
            configChanging = activity.isChangingConfigurations
        }
    }

    /**
     * Copies the label colours and background into the shared bean. It collects every non-blank
     * image url, records icons for the four known bar types, and then preloads the urls in the
     * background.
     */
    fun cacheBottomBarConfigs(config: BottomBarConfig) {
        bottomBarResBean.defaultColor = config.lable_color
        bottomBarResBean.selectColor = config.lable_selected_color
        bottomBarResBean.background = config.background
        val cacheList = ArrayList<String>()
        config.background?.let {
            if (it.isBlank().not()) cacheList.add(it)
        }
        config.nav_bar_item?.forEach { item ->
            item.icon?.let {
                if (it.isBlank().not()) cacheList.add(it)
            }
            item.active_icon?.let {
                if (it.isBlank().not()) cacheList.add(it)
            }
            val type = item.bar_type
            // Items whose bar_type matches none of the four types still add their icons to
            // cacheList, but they set no fields on the bean.
            if (type == BarType.BAR_CIRCLE.type) {
                bottomBarResBean.run {
                    circleDefaultIcon = item.icon
                    circleSelectIcon = item.active_icon
                }
            }
            if (type == BarType.BAR_DISCOVER.type) {
                bottomBarResBean.run {
                    discoverDefaultIcon = item.icon
                    discoverSelectIcon = item.active_icon
                }
            }
            if (type == BarType.BAR_MESSAGE.type) {
                bottomBarResBean.run {
                    messageDefaultIcon = item.icon
                    messageSelectIcon = item.active_icon
                }
            }
            if (type == BarType.BAR_MINE.type) {
                bottomBarResBean.run {
                    mineDefaultIcon = item.icon
                    mineSelectIcon = item.active_icon
                }
            }
        }
        GlobalScope.launch {
            try {
                val configManager = BottomBarConfigManager()
                val resultList = configManager.preloadImages(cacheList)
                // allInCache becomes true only when every url was returned. For example, one
                // background plus four items with two icons each gives 9 urls, and all 9 must come
                // back. A short result leaves the flag unchanged and does not reset it to false.
                if (resultList.size == cacheList.size) {
                    // An empty list also matches on size. This check stops it from being reported
                    // as fully cached.
                    if (cacheList.isNotEmpty()) {
                        bottomBarResBean.allInCache = true
                    }
                }
                DkLogUtils.i("cacheBottomBarConfigs: account    ${resultList.size}")
            } catch (e: Throwable) {
                DkLogUtils.i("cacheBottomBarConfigs: preloadImages failed")
            }
        }

    }

    fun initUmeng() {
        // Consent is submitted before init. This follows the gate in onCreate, where privacy-gated
        // setup runs only after agreement.
        UMConfigure.submitPolicyGrantResult(this, true)
        UMConfigure.init(
            this,
            ChannelHelper.getMetaData(this, "UMENG_APPKEY"),
            ChannelHelper.getChannel(this),
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        //设置微信
        val appInfo = PlatformConstant.instance
        PlatformConfig.setWeixin(appInfo.getWxMiniAppId(), appInfo.getWxSecret())
        // The same file-provider authority is given for the WeChat share and the QQ share.
        PlatformConfig.setWXFileProvider("com.galrodex.zaldador.fileprovider")
        //设置QQ
        PlatformConfig.setQQZone(appInfo.getAppId(), appInfo.getAppKey())
        PlatformConfig.setQQFileProvider("com.galrodex.zaldador.fileprovider")
        Tencent.setIsPermissionGranted(true)
    }

    private fun setupWebViewDataDirectory() {
        // Android P 及以上处理 WebView 数据目录
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        WebViewDirUtil.handleDir(this)
    }

    private fun shouldSuppressCronetCrash(thread: Thread, throwable: Throwable): Boolean {
        // All three conditions must hold: the thread name, the NullPointerException type, and a
        // matching stack frame. Any other crash goes to the normal handler.
        if (thread.name != "AndroidCellularSignalStrength") {
            return false
        }

        if (throwable !is NullPointerException) {
            return false
        }

        // A frame matches when its class name contains the thread's name or starts with the
        // aegon.chrome.net package prefix.
        return throwable.stackTrace.any { element ->
            element.className.contains("AndroidCellularSignalStrength") ||
                    element.className.startsWith("aegon.chrome.net")
        }
    }

    /**
     * 缓存闪屏图片到本地
     *
     */
    fun cacheScreenAds(adList: ArrayList<String>?) {
        // Runs fire-and-forget. A null list is passed unchanged to cacheAds, and nothing waits for
        // the caching to finish.
        GlobalScope.launch {
            val screenOnAdsManager = ScreenOnAdsManager()
            screenOnAdsManager.cacheAds(adList)
        }
    }


    /**
     * 根据进程id获取进程信息
     */
    fun getCurProcessName(context: Context): String? {
        val pid = Process.myPid()
        val activityManager =
            context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // The process list can be null. Both a null list and a list with no entry for the current
        // pid lead to a null return.
        if (activityManager.runningAppProcesses != null) {
            for (appProcess in activityManager.runningAppProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName
                }
            }
        }
        return null
    }


}
