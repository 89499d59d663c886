/*
 * Runs the SDK start-up in two stages through one process-wide instance. preInit fetches the appId
 * and installs the plugin in parallel, unless the plugin is already ready. It joins both results
 * under a local lock so its listener is notified at most once, and it sets preInitDone on success.
 * init then needs that flag and a non-blank cached appId, lazily builds a ManagerBridge from a
 * factory that the plugin manager creates by class name, calls the bridge's init, and registers
 * the auto-report listener once that succeeds. Every listener callback is posted to the main
 * looper.
 */
package com.tencent.mobileyybad.tg.tangram

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tencent.mobileyybad.SdkVersionInfo
import com.tencent.mobileyybad.comm.log.YYBAdLog
import com.tencent.mobileyybad.comm.managers.setting.GlobalSetting
import com.tencent.mobileyybad.comm.managers.setting.ProductConfigManager
import com.tencent.mobileyybad.plugin.YYBAdPluginManager
import com.tencent.mobileyybad.plugin.bridge.ManagerBridge
import com.tencent.mobileyybad.plugin.bridge.ManagerFactoryBridge
import com.tencent.mobileyybad.plugin.shiply.AppIdProvider
import com.tencent.mobileyybad.plugin.shiply.ShiplyPluginInstaller
import com.tencent.mobileyybad.tg.tangram.action.InternalAutoReportCallback
import com.tencent.mobileyybad.tg.tangram.action.YYBAdActionTrigger

/**
 * The constructor is private and getInstance returns the single Holder instance, so bridge and the
 * flags below are shared by every caller.
 */
class YYBAdManager private constructor() {

    /**
     * Assigned only inside obtainBridge under synchronized(this); it is volatile so the unlocked
     * first check there sees a bridge published by another thread.
     */
    @Volatile
    private var bridge: ManagerBridge? = null

    /**
     * Written only on preInit's success path and read by init without a lock, so volatile keeps
     * the write visible across threads; nothing resets it to false.
     */
    @Volatile
    private var preInitDone = false

    /**
     * 内部自动上报回调是否已安装。
     *
     * `installInternalAutoReportCallback()` 中先检查，避免向
     * [com.tencent.mobileyybad.comm.managers.setting.GlobalSetting] 重复注册 listener。
     */
    @Volatile
    private var autoReportCallbackInstalled = false

    /**
     * [YYBAdManager.setDebugEnv] 的入参
     *
     * 选择调试环境
     */
    enum class DebugEnv {
        ONLINE, // 线上环境
        TEST,   // 测试环境
        AUTO    // 自动环境
    }

    /**
     * SDK 初始化（阶段二）。
     *
     * 需先调用 [preInit] 完成预注册（拉取appId、插件安装），
     * 然后调用本方法完成初始化。
     *
     * 通过 [YYBAdManagerListener] 在主线程回调结果。
     *
     * @param context 上下文
     * @param listener 初始化结果监听器
     */
    fun init(context: Context, listener: YYBAdManagerListener) {
        // Every outcome, early failures included, is posted rather than called directly, so the
        // listener runs on the main thread.
        val mainHandler = Handler(Looper.getMainLooper())
        if (!preInitDone) {
            YYBAdLog.e(TAG, "init: preInit not done, please call preInit first")
            // Code 3 is also what doInitWithBridge reports when no bridge can be obtained.
            mainHandler.post { listener.onError(3) }
            return
        }
        // Reads the appId cached by the fetch that preInit started; null and blank values are both
        // rejected with code 2.
        val cachedAppId = AppIdProvider.getCachedAppId(null)
        if (cachedAppId == null || cachedAppId.isBlank()) {
            YYBAdLog.e(TAG, "init: appId is null or blank")
            mainHandler.post { listener.onError(2) }
            return
        }
        doInitWithBridge(context, cachedAppId, listener, mainHandler)
    }

    /**
     * 通过 Bridge 执行初始化。
     *
     * 自动上报回调在 [ManagerBridge.init] 成功后安装。
     */
    private fun doInitWithBridge(
        context: Context,
        appId: String,
        listener: YYBAdManagerListener,
        mainHandler: Handler
    ) {
        // A null result means the plugin manager produced no ManagerFactoryBridge; the caller gets
        // code 3 and ManagerBridge.init is never called.
        val b = obtainBridge() ?: run {
            mainHandler.post { listener.onError(3) }
            return
        }
        // The first lambda is the success path; the second receives the bridge's own error code
        // and forwards it unchanged.
        b.init(context, appId, {
            // 初始化成功后安装内部自动上报回调
            runCatching {
                installInternalAutoReportCallback()
            }.onFailure {
                YYBAdLog.e(TAG, "installInternalAutoReportCallback failed", it)
            }
            mainHandler.post { listener.onSuccess() }
        }, {
            mainHandler.post { listener.onError(it) }
        })
    }

    /**
     * 安装内部自动上报回调。
     *
     * 通过 GlobalSetting.addInternalAPKDownloadListener 登记回调。
     * 已安装时跳过，避免重复注册。
     *
     * ActionTrigger 采用延迟获取，获取失败时返回 null。
     */
    private fun installInternalAutoReportCallback() {
        // This volatile read skips the lock once the listener is installed, and the re-check
        // inside the lock stops two concurrent init successes from adding the listener twice.
        if (autoReportCallbackInstalled) return
        synchronized(this) {
            if (autoReportCallbackInstalled) return
            // The trigger is resolved each time the callback asks for it, not captured now; if
            // adActionTrigger throws because no bridge exists, runCatching turns that into null.
            val callback = InternalAutoReportCallback { runCatching { adActionTrigger }.getOrNull() }
            GlobalSetting.addInternalAPKDownloadListener(callback)
            // The flag is set only after registration returns; if addInternalAPKDownloadListener
            // throws, the flag stays false and a later successful init tries again.
            autoReportCallbackInstalled = true
            YYBAdLog.i(TAG, "internal auto-report listener installed")
        }
    }

    /**
     * 获取 Bridge 实例，通过反射加载插件侧工厂类创建。
     */
    private fun obtainBridge(): ManagerBridge? {
        bridge?.let { return it }
        synchronized(this) {
            // The re-check under the lock keeps two threads from each creating a bridge.
            bridge?.let { return it }
            // Any result that is not a ManagerFactoryBridge, null included, returns null and
            // leaves bridge unset, so the next call tries the load again.
            val instance = YYBAdPluginManager.newInstance(FACTORY_CLASS_NAME)
            val factory = instance as? ManagerFactoryBridge ?: return null
            val b = factory.create()
            bridge = b
            return b
        }
    }

    /**
     * 获取 Tangram 自动上报动作触发器，可用于客户按需手动触发上报。
     *
     * 若插件尚未就绪（无法获取 Bridge），抛出 IllegalStateException。
     *
     * @throws IllegalStateException 当插件尚未就绪
     */
    val adActionTrigger: YYBAdActionTrigger
        get() {
            // Shares the cached bridge with init, so reading this property can create the bridge
            // even before init runs; each read wraps getActionTrigger() in a new
            // YYBAdActionTrigger.
            val b = obtainBridge()
                ?: throw IllegalStateException("YYBAdManager not ready. " +
                        "Make sure the plugin is installed via ShiplyPluginInstaller.install(...).")
            return YYBAdActionTrigger(b.getActionTrigger())
        }

    /**
     * SDK 预注册（阶段一）。
     *
     * 并行拉取 appId + 安装插件包，
     * 全部成功后将触发 [YYBAdPreInitListener.onSuccess]，之后调用 [init] 进行初始化。
     *
     * @param context 上下文，内部使用其 applicationContext
     * @param listener 预注册结果监听器
     */
    fun preInit(context: Context, listener: YYBAdPreInitListener) {
        val mainHandler = Handler(Looper.getMainLooper())
        val appContext = context.applicationContext

        // ------- 1. 判断任务是否完成 -------
        val lock = Any()
        // These locals are captured by the closures below, so each preInit call has its own state,
        // guarded by lock.
        var cachedAppId: String? = null      // 拉到的 appId（null 或空白表示拉 appId 失败）
        var fetchAppIdDone = false
        var fetchAppIdError: Throwable? = null   // 拉 appId 失败异常
        // Despite its name, this means the install task has finished: it starts true when the
        // plugin is already loaded, and a failed install also sets it to true.
        var pluginAlreadyReady = YYBAdPluginManager.isReady       // 插件包已就绪
        var pluginInstallError: Throwable? = null // 非空表示插件包安装失败
        var resultNotified = false               // 结果是否已上报

        // ------- 2. 结果上报 -------
        fun checkAndNotify() {
            val readyToNotify: Boolean
            synchronized(lock) {
                // 1. 判断是否拉AppId和插件包安装均任务完成
                readyToNotify = fetchAppIdDone && pluginAlreadyReady && !resultNotified
                if (readyToNotify) resultNotified = true
            }
            if (!readyToNotify) return
            // 1. 检查 AppId
            if (cachedAppId.isNullOrBlank()) {
                // Case 预注册拉AppId失败==> YYBAdPreInitListener.onError(1)
                YYBAdLog.e(TAG, "preInit: fetch config failed", fetchAppIdError)
                // The appId is checked before the install error, so when both fail (for example a
                // null appId together with a failed install) the listener receives only
                // ERR_CODE_FETCH_CONFIG_FAILED.
                mainHandler.post {
                    listener.onError(YYBAdPreInitListener.ErrCode.ERR_CODE_FETCH_CONFIG_FAILED)
                }
                return
            }
            // 2. 若插件安装失败
            if (pluginInstallError != null) {
                // Case 插件安装失败 ==> YYBAdPreInitListener.onError(2)
                YYBAdLog.e(TAG, "preInit: plugin install failed", pluginInstallError)
                mainHandler.post {
                    listener.onError(YYBAdPreInitListener.ErrCode.ERR_CODE_PLUGIN_INSTALL_FAILED)
                }
                return
            }
            // 3. 预注册成功
            YYBAdLog.i(TAG, "preInit: appId=$cachedAppId, plugin ready")
            // Set before posting onSuccess, so an init call made from inside onSuccess passes its
            // preInitDone check.
            preInitDone = true
            mainHandler.post { listener.onSuccess() }
        }

        // ------- 3. 并行启动拉AppId && 插件包安装任务 -------
        // 任务1：拉 appId
        AppIdProvider.fetchAppId(appContext, object : AppIdProvider.AppIdCallback {
            // A null or blank appId counts as a fetch failure even when error is null.
            override fun onResult(appId: String?, error: Throwable?) {
                synchronized(lock) {
                    cachedAppId = appId
                    fetchAppIdError = error
                    fetchAppIdDone = true
                }
                checkAndNotify()  // Case 拉AppId完成，检查是否可以上报结果
            }
        })

        // 任务2：安装插件包
        if (YYBAdPluginManager.isReady) {
            YYBAdLog.i(TAG, "preInit: plugin already ready, skip install")
            checkAndNotify();  // Case 插件包早已安装，检查是否可以上报结果
        } else {
            ShiplyPluginInstaller.install(appContext) { success, error ->
                synchronized(lock) {
                    // Marks the install task finished whatever the outcome; the failure itself is
                    // recorded in pluginInstallError, which checkAndNotify examines after the
                    // appId.
                    pluginAlreadyReady = true
                    if (!success) {
                        pluginInstallError = error
                    }
                }
                checkAndNotify();  // Case 首次安装插件包完成，检查是否可以上报结果
            }
        }
    }

    /**
     * 单例懒加载持有者
     *
     * JVM保证类加载线程安全
     */
    private object Holder {
        /**
         * Created the first time Holder is accessed, which happens through getInstance.
         */
        val INSTANCE = YYBAdManager()
    }

    companion object {
        private const val TAG = "YYBAdManager"
        private const val FACTORY_CLASS_NAME =
            "com.tencent.mobileyybad.plugin.main.tangram.YYBAdManagerFactory"

        /** 类加载时输出一次 SDK 启动日志 */
        init {
            // Runs during class initialization of YYBAdManager, before any caller can obtain the
            // instance.
            SdkVersionInfo.logBannerOnce()
        }

        /**
         * 获取 YYBAdManager 单例实例。
         *
         * 基于静态内部类单例模式，首次调用时自动创建实例。
         *
         * @return YYBAdManager 单例对象
         */
        @JvmStatic
        fun getInstance(): YYBAdManager = Holder.INSTANCE

        /**
         * 设置调试环境
         *
         * 切换广告服务调试环境。
         */
        @JvmStatic
        fun setDebugEnv(env: YYBAdManager.DebugEnv) {
            // The mapping is one-to-one, and the exhaustive when makes adding a DebugEnv value a
            // compile error until a mapping is given.
            val pcEnv = when (env) {
                YYBAdManager.DebugEnv.ONLINE -> ProductConfigManager.DebugEnv.ONLINE
                YYBAdManager.DebugEnv.TEST -> ProductConfigManager.DebugEnv.TEST
                YYBAdManager.DebugEnv.AUTO -> ProductConfigManager.DebugEnv.AUTO
            }
            ProductConfigManager.setDebugEnv(pcEnv)
        }

        /**
         * 当前插件包版本号
         *
         * 在插件包完成加载后返回有效的版本号。
         *
         * 若插件未加载完成，返回 null。
         *
         * @return 插件版本号，null 表示插件未加载完成
         */
        @JvmStatic
        fun getPluginVersion(): String? {
            return YYBAdPluginManager.pluginVersion
        }

        /**
         * 返回 SDK 版本号。
         */
        @JvmStatic
        fun getSdkVersion(): String = "8.885.4690023"

        /**
         * 返回完整 SDK 版本信息串。
         */
        @JvmStatic
        fun getFullSdkVersionInfo(): String = SdkVersionInfo.getFullInfoLine()

        /** 当前应用 appId，直接读缓存（同步） */
        @JvmStatic
        val appId: String?
            get() = AppIdProvider.getCachedAppId(null)

    }
}
