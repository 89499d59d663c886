/*
 * Singleton that holds SDK-wide state and runs a two-stage YYBAdManager startup: preInit first,
 * then init from inside preInit's success callback. init copies chosen ZxAdConfig fields into
 * private backing fields that the public setters also write, so the last writer wins. While one
 * startup run is pending, a later init call only queues its listener. finishInit then drains the
 * queue once and posts each callback to the main thread. Once initialized is true, init answers
 * success at once and getRewardSdkInfo starts querying YYB.
 */
package com.zx.sdk

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tencent.mobileyybad.comm.managers.setting.GlobalSetting
import com.tencent.mobileyybad.tg.tangram.YYBAdManager
import com.tencent.mobileyybad.tg.tangram.YYBAdManagerListener
import com.tencent.mobileyybad.tg.tangram.YYBAdPreInitListener
import com.zx.sdk.util.Log

/**
 * 广盟SDK广告入口
 *
 * 提供SDK初始化和全局配置功能，是使用广盟SDK的入口类。
 *
 * 使用流程：
 * 1. 应用启动时调用 init() 方法初始化SDK
 * 2. 初始化成功后再进行广告加载
 *
 * 注意：必须传入 Application Context；重复调用 init() 会直接回调成功。
 */
object ZxAdSdk {
    private const val TAG = "ZxAdSdk"
    /**
     * Bound to the main looper when this object is first used; finishInit relies on it, through
     * postToMain, to deliver queued listener calls on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Application Context */
    internal var application: Application? = null
        private set

    /** SDK是否已初始化 */
    @Volatile
    private var initialized: Boolean = false

    /** 初始化进行中时的回调列表，也作为锁对象 */
    private val pendingListeners = mutableListOf<ZxInitListener>()

    /** SDK是否正在初始化，由 pendingListeners 锁保护 */
    private var initializing: Boolean = false

    /** SDK初始化配置 */
    @JvmStatic
    var config: ZxAdConfig? = null
        /**
         * Only init writes this, before the YYB startup begins, and it is not cleared if startup
         * later fails.
         */
        private set

    /** 调试环境，默认线上环境 */
    @JvmStatic
    var debugEnv: ZxDebugEnv = ZxDebugEnv.ONLINE
        set(value) {
            // Each assignment is forwarded to YYBAdManager at once, whether or not init has run;
            // the initial ONLINE value is never forwarded, because a property initializer bypasses
            // the custom setter.
            field = value
            val yybEnv = when (value) {
                ZxDebugEnv.TEST -> YYBAdManager.DebugEnv.TEST
                ZxDebugEnv.ONLINE -> YYBAdManager.DebugEnv.ONLINE
            }
            Log.i(TAG, "setDebugEnv: env=$value, yybEnv=$yybEnv")
            YYBAdManager.setDebugEnv(yybEnv)
        }

    /**
     * Written both by the setter and by init, which overwrites earlier setter values with config
     * fields; the same holds for count, bidFloor, scene, oaid and disablePersonalRecommend.
     */
    private var _busid: String = "default"
    @JvmStatic
    var busid: String
        get() = _busid
        set(value) {
            _busid = value
            Log.i(TAG, "setBusid: $value")
        }

    private var _count: Int = 1
    @JvmStatic
    var count: Int
        get() = _count
        set(value) {
            _count = value
            Log.i(TAG, "setCount: $value")
        }

    private var _bidFloor: Int = 0
    @JvmStatic
    var bidFloor: Int
        get() = _bidFloor
        set(value) {
            _bidFloor = value
            Log.i(TAG, "setBidFloor: $value")
        }

    private var _scene: Int = 0
    @JvmStatic
    var scene: Int
        get() = _scene
        set(value) {
            _scene = value
            Log.i(TAG, "setScene: $value")
        }

    private var _oaid: String? = null
    @JvmStatic
    var oaid: String?
        get() = _oaid
        set(value) {
            _oaid = value
            Log.i(TAG, "setOaid: $value")
        }

    private var _disablePersonalRecommend: Boolean = false

    /**
     * 设置是否禁用个性化推荐
     *
     * @param disable true 禁用个性化推荐，false 启用
     */
    @JvmStatic
    fun setDisablePersonalRecommend(disable: Boolean) {
        _disablePersonalRecommend = disable
        Log.i(TAG, "setDisablePersonalRecommend: $disable")
    }

    /**
     * SDK是否已初始化
     *
     * @return true 已初始化成功
     */
    @JvmStatic
    fun isInitialized(): Boolean {
        // Only the init success callback sets this volatile flag to true, and nothing here resets
        // it.
        return initialized
    }

    /**
     * 广告回调 SdkInfo 字段
     *
     * 获取 SDK 环境信息。
     *
     * @return SdkInfo JSON 字符串，SDK 未初始化或获取失败返回 null
     */
    @JvmStatic
    fun getRewardSdkInfo(): String? {
        if (!initialized) {
            Log.w(TAG, "getRewardSdkInfo: SDK not initialized")
            return null
        }
        return try {
            // Any Throwable from the YYB calls is logged and mapped to null, so this method does
            // not throw.
            val actionTrigger = YYBAdManager.getInstance().adActionTrigger
            if (actionTrigger == null) {
                Log.w(TAG, "getRewardSdkInfo: getAdActionTrigger returned null")
                return null
            }
            val deviceInfo = actionTrigger.getDeviceInfo(0)
            Log.i(TAG, "getRewardSdkInfo: info=$deviceInfo")
            deviceInfo?.toString()
        } catch (t: Throwable) {
            Log.e(TAG, "getRewardSdkInfo error", t)
            null
        }
    }

    /**
     * 初始化广告联盟SDK
     *
     * 必须传入 Application Context。
     * 初始化过程包含预初始化（preInit）和完整初始化（init）两个步骤。
     *
     * @param context 上下文，其 applicationContext 必须是 Application
     * @param config SDK配置，包含账务主体ID等信息
     * @param listener 初始化回调，用于接收初始化成功/失败通知
     */
    @JvmStatic
    @Synchronized
    fun init(context: Context, config: ZxAdConfig, listener: ZxInitListener) {
        // 防止重复初始化
        if (initialized) {
            // Called directly on the caller's thread, unlike the queued listeners, which
            // finishInit posts to the main thread.
            Log.w(TAG, "ZxAdSdk already initialized")
            listener.onSuccess()
            return
        }
        // 必须使用 Application Context
        val app = context.applicationContext as? Application
        // A null or non-Application applicationContext ends the call with -1 before any state
        // changes or the listener is queued.
        if (app == null) {
            Log.e(TAG, "Context is not Application context")
            listener.onError(-1, "Context must be Application context")
            return
        }
        // A call made while initialization is running waits for that run's result.
        synchronized(pendingListeners) {
            // The listener is queued before the check, so a call made during a pending run gets
            // that run's result; its own config argument is never applied.
            pendingListeners.add(listener)
            if (initializing) return
            initializing = true
        }
        // Set before the asynchronous startup, so these keep their values even if preInit or init
        // fails.
        this.application = app
        this.config = config

        // 从配置中初始化私有字段
        _busid = config.busid
        _scene = config.scene
        _count = config.count
        _bidFloor = config.bidFloor
        _disablePersonalRecommend = config.disablePersonalRecommend
        _oaid = config.oaid

        try {
            GlobalSetting.setAgreePrivacyStrategy(true)
            // 设置 FileProvider 类名
            GlobalSetting.setCustomFileProviderClassName("com.zx.sdk.util.ZxFileProvider")
            Log.i(TAG, "Starting preInit...")
            // 第一步：预初始化
            YYBAdManager.getInstance().preInit(app, object : YYBAdPreInitListener {
                override fun onSuccess() {
                    Log.i(TAG, "preInit success")
                    // 第二步：完整初始化
                    YYBAdManager.getInstance().init(app, object : YYBAdManagerListener {
                        override fun onSuccess() {
                            Log.i(TAG, "init success")
                            // Set before finishInit, so queued listeners and any later init call
                            // see the SDK as ready.
                            initialized = true
                            finishInit { it.onSuccess() }
                        }

                        override fun onError(errCode: Int) {
                            Log.e(TAG, "init failed, errCode=$errCode")
                            // On any failure, initialized stays false and finishInit clears
                            // initializing, so the next init call starts a fresh attempt.
                            finishInit { it.onError(errCode, "Init failed") }
                        }
                    })
                }

                override fun onError(errCode: Int) {
                    Log.e(TAG, "preInit failed, errCode=$errCode")
                    finishInit { it.onError(errCode, "PreInit failed") }
                }
            })
        } catch (t: Throwable) {
            Log.e(TAG, "init failed", t)
            // Catches only errors thrown synchronously during setup or the preInit call; later
            // errors arrive through the callbacks above.
            finishInit { it.onError(-1, t.message ?: "Unknown error") }
        }
    }

    /**
     * The flag reset, snapshot and clear happen under one lock, so a new init call starts its own
     * run. For example, two queued listeners and a preInit error of 5 each receive onError(5,
     * "PreInit failed") in queue order.
     */
    private fun finishInit(action: (ZxInitListener) -> Unit) {
        val listeners = synchronized(pendingListeners) {
            initializing = false
            pendingListeners.toList().also { pendingListeners.clear() }
        }
        postToMain { listeners.forEach(action) }
    }

    internal fun postToMain(r: () -> Unit) {
        mainHandler.post { r() }
    }

    /**
     * 获取是否禁用个性化推荐
     *
     * @return true 禁用个性化推荐，false 启用；初始化前返回 false
     */
    @JvmStatic
    fun isDisablePersonalRecommend(): Boolean {
        // Returns the last value written by the setter or by init; false until either runs.
        return _disablePersonalRecommend
    }
}
