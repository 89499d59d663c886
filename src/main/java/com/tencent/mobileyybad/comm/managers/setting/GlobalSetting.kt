/*
 * Forwards every global ad setting to a bridge object that a plugin-side factory creates, and
 * builds that bridge lazily by class name through YYBAdPluginManager. Any setting made while the
 * factory cannot yet be instantiated is queued in staging, and the queue is replayed when the
 * plugin manager reports readiness. Setters that take listeners wrap the public interfaces in
 * lambdas that the bridge accepts, and turn nullable strings into empty strings. APK download
 * events pass through a single dispatcher, installed on the bridge once, which hands each event to
 * the internal listeners first and then to the business slot.
 */
package com.tencent.mobileyybad.comm.managers.setting

import com.tencent.mobileyybad.comm.log.YYBAdLog
import com.tencent.mobileyybad.comm.managers.status.DeviceInfoSetting
import com.tencent.mobileyybad.comm.pi.APKDownloadListener
import com.tencent.mobileyybad.comm.pi.APKDownloadStatusInfo
import com.tencent.mobileyybad.comm.pi.AppInstallationChecker
import com.tencent.mobileyybad.comm.pi.CustomLandingPageListener
import com.tencent.mobileyybad.comm.pi.CustomWXLuggageListener
import com.tencent.mobileyybad.comm.pi.DarkModeListener
import com.tencent.mobileyybad.comm.pi.ICustomAdDataGenerator
import com.tencent.mobileyybad.comm.pi.ILandingPageReportListener
import com.tencent.mobileyybad.comm.pi.IYYBAdApkInstaller
import com.tencent.mobileyybad.comm.pi.LandingPageReportModel
import com.tencent.mobileyybad.comm.pi.TgBackgroundChecker
import com.tencent.mobileyybad.comm.pi.TgWebDownloader
import com.tencent.mobileyybad.comm.pi.ThirdPartySDKVersionProvider
import com.tencent.mobileyybad.comm.pi.WebViewShareListener
import com.tencent.mobileyybad.comm.pi.YYBAdAuthorizeListener
import com.tencent.mobileyybad.comm.pi.YYBAdDataUseNotification
import com.tencent.mobileyybad.comm.pi.YYBAdLoggerV2
import com.tencent.mobileyybad.plugin.YYBAdPluginManager
import com.tencent.mobileyybad.plugin.bridge.CustomAdDataGeneratorBridge
import com.tencent.mobileyybad.plugin.bridge.GlobalSettingBridge
import com.tencent.mobileyybad.plugin.bridge.GlobalSettingFactoryBridge
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * 全局设置门面。
 *
 * 通过 [YYBAdPluginManager] 反射创建插件侧工厂, 再由工厂得到 [GlobalSettingBridge], 所有设置都转发给桥。
 * 桥还没建立时, 设置操作先暂存到队列, 由 [YYBAdPluginManager.runWhenReady] 的回调在插件就绪后一次性下发。
 */
object GlobalSetting {
    /**
     * Resolved reflectively by YYBAdPluginManager.newInstance. If no instance of this name can be
     * created, obtainBridge keeps returning null, and every setting stays queued.
     */
    private const val FACTORY_CLASS_NAME = "com.tencent.mobileyybad.plugin.main.setting.GlobalSettingFactory"

    /**
     * Written only inside synchronized(this) in obtainBridge and read elsewhere without a lock.
     * Once it is non-null, nothing in this object resets it.
     */
    @Volatile
    private var bridge: GlobalSettingBridge? = null

    // 业务层 APK 下载监听器槽位, 与内部监听器列表(internalAPKDownloadListeners)分开分发。
    @Volatile
    private var businessAPKDownloadListener: APKDownloadListener? = null

    // 桥就绪之前暂存的设置操作, 桥就绪后批量下发。
    private val staging: ArrayList<(GlobalSettingBridge) -> Unit> = ArrayList()

    // SDK 内部的 APK 下载状态监听器列表, 可多个共存。
    // 与业务监听器(businessAPKDownloadListener)各自独立分发, 单个监听器异常不影响其他监听器。
    private val internalAPKDownloadListeners: CopyOnWriteArrayList<APKDownloadListener> =
        CopyOnWriteArrayList()

    // 桥级 APK 下载分发器是否已安装(只安装一次):
    //   - 第一次有监听器注册时(无论内部还是业务), 装载分发器到 bridge;
    //   - 分发器内部同时遍历 [internalAPKDownloadListeners] 与 [businessAPKDownloadListener];
    //   - 业务 unregister 仅清空业务槽位, 不卸载分发器, 内部监听器不受影响。
    private val apkDownloadDispatcherInstalled = AtomicBoolean(false)

    /**
     * Because this runs in the object initializer, the flush callback is registered on the first
     * access to GlobalSetting, before the body of any setter runs.
     */
    init {
        // 注册就绪回调：插件 ready 后，把所有暂存函数下发到桥
        YYBAdPluginManager.runWhenReady { flushStaging() }
    }

    /**
     * 注册 SDK 内部的 "APK 下载状态变化" 监听器(见 [internalAPKDownloadListeners] 注释)。
     *
     * 与外部公开的 [registerAPKDownloadListener] 互补: 内部监听器可以多个共存而互不影响,
     * 业务注册只覆盖业务槽位。
     *
     * @param listener 监听器, 不能为 null
     */
    @JvmStatic
    internal fun addInternalAPKDownloadListener(listener: APKDownloadListener) {
        // 用 addIfAbsent 做幂等保护, 同一监听器不重复注册
        // addIfAbsent checks and adds in one atomic step, so calling again with the same
        // listener adds nothing.
        internalAPKDownloadListeners.addIfAbsent(listener)
        // The count is read after addIfAbsent, so a duplicate registration logs the same count as
        // before.
        YYBAdLog.i(
            "GlobalSetting",
            "[DEBUG-DL] addInternalAPKDownloadListener: cb=" + listener +
                ", internalCount=" + internalAPKDownloadListeners.size
        )
        // 内部监听器注册后也需要确保桥级分发器已安装
        ensureApkDownloadDispatcherInstalled()
    }

    /**
     * 通用派发入口。
     *
     * 设计要点：
     *  - 桥已就绪：直接同步执行；
     *  - 桥未就绪：把 action 收进 [staging]，由 [flushStaging] 在桥 ready 后集中执行；
     *  - 保证"先注册后初始化"的业务代码不会丢配置。
     */
    private fun apply(action: (GlobalSettingBridge) -> Unit) {
        // Fast path: once the bridge exists, the action runs on the caller's thread without taking
        // the staging lock.
        val current = obtainBridge()
        if (current != null) {
            action(current)
            return
        }
        // flushStaging holds this same lock. If a flush finishes between the check above and this
        // point, the re-check below sees the bridge and runs the action directly, so it is never
        // queued after the queue has been drained.
        synchronized(staging) {
            val late = obtainBridge()
            if (late != null) {
                // 在加锁期间桥已就绪，直接执行避免漏派发
                action(late)
                return
            }
            // Actions are replayed in insertion order. Calling the same setter twice queues both
            // actions, and both run during the flush.
            staging.add(action)
        }
    }

    /**
     * 确保桥级 APK 下载分发器已装载一次。
     *
     * 分发器通过 [GlobalSettingBridge.registerAPKDownloadListener] 注册到桥, 同时遍历
     * [internalAPKDownloadListeners] 与 [businessAPKDownloadListener] 分发 [APKDownloadStatusInfo]。
     *
     * 一次性: 通过 [apkDownloadDispatcherInstalled] CAS 保护, 之后任何注册/反注册都只
     * 修改列表/槽位, 不再触碰桥回调。
     *
     * 异常: 每个监听器的回调都包在 runCatching 里, 单个监听器抛异常不影响其他监听器
     * 与调用方; 桥级分发器本身不对外抛异常。
     */
    private fun ensureApkDownloadDispatcherInstalled() {
        // Only the first caller wins the CAS, even with concurrent internal and business
        // registrations. The flag is set before the dispatcher is applied, so if the bridge is
        // absent the dispatcher is queued exactly once, and later registrations skip it. The flag
        // is never reset.
        if (!apkDownloadDispatcherInstalled.compareAndSet(false, true)) {
            YYBAdLog.i(
                "GlobalSetting",
                "[DEBUG-DL] ensureApkDownloadDispatcherInstalled: dispatcher already installed, skip"
            )
            return
        }
        YYBAdLog.i(
            "GlobalSetting",
            "[DEBUG-DL] ensureApkDownloadDispatcherInstalled: install dispatcher to bridge"
        )
        // Goes through apply, so while the bridge is absent the dispatcher sits in staging. The
        // bridge has no dispatcher to deliver download events to until the flush runs.
        apply { b ->
            b.registerAPKDownloadListener { taskId, pkgName, state, size, progress, code, eMsg, iconUrl, appName, extJson ->
                // 解析 extJson: 一次性转换成 JSONObject, 供所有监听器共用; 空白或解析失败时为 null
                val extraPackage = extJson?.takeIf { it.isNotBlank() }?.let { str ->
                    runCatching { JSONObject(str) }.getOrNull()
                }
                // Built once per event and shared by every listener. Null strings become "", and
                // extJson becomes extraPackage. For example, "  " or malformed JSON gives null,
                // while "{\"a\":1}" gives a JSONObject.
                val info = APKDownloadStatusInfo(
                    taskId.orEmpty(),
                    pkgName.orEmpty(),
                    state,
                    size,
                    progress,
                    code,
                    eMsg.orEmpty(),
                    iconUrl.orEmpty(),
                    appName.orEmpty(),
                    extraPackage
                )
                // 第一档: 内部监听器
                // CopyOnWriteArrayList 迭代期间写入不抛 CME, 这里无需对 [internalAPKDownloadListeners] 加锁。
                internalAPKDownloadListeners.forEach { listener ->
                    runCatching { listener.onAPKStatusUpdate(info) }
                        .onFailure { t ->
                            YYBAdLog.e("GlobalSetting", "internal onAPKStatusUpdate error", t)
                        }
                }
                // 第二档: 业务层监听器
                // 这里读 @Volatile 取一次, 本轮回调只打到同一个 listener。
                val biz = businessAPKDownloadListener
                // The business listener is called only after the loop over the internal list has
                // finished. A failure in any internal listener is logged, and the business
                // listener is still called.
                if (biz != null) {
                    runCatching { biz.onAPKStatusUpdate(info) }
                        .onFailure { t ->
                            YYBAdLog.e("GlobalSetting", "business onAPKStatusUpdate error", t)
                        }
                }
            }
        }
    }

    /**
     * 在桥 ready 后由 [init] 注册的回调触发，把所有 staging 函数集中执行。
     *
     * 使用 synchronized 防止 staging 并发读写；之后桥已就绪，新 apply 会直接走快路径。
     * 单条异常不影响其余下发，避免早期用户配置丢失。
     */
    private fun flushStaging() {
        // If the factory still cannot be instantiated when the ready callback fires, this returns
        // without touching the queue.
        val current = obtainBridge() ?: return
        synchronized(staging) {
            // Failures are swallowed without logging, unlike in the download dispatcher. A
            // concurrent apply blocks on the lock until the replay is done, so queued actions
            // always reach the bridge before later ones.
            staging.forEach { action ->
                runCatching { action(current) }
            }
            // The queue is cleared under the same lock, so no action added by apply can be lost
            // between the replay and the clear.
            staging.clear()
        }
    }

    /** 读取插件设备与环境信息设置快照。插件未就绪或桥不支持该方法时返回 null。 */
    @JvmStatic
    fun getDeviceInfoSetting(): DeviceInfoSetting? {
        // Unlike the setters, this read does not go through apply. With no bridge it returns null
        // at once and queues nothing.
        val current = obtainBridge() ?: return null
        // The two Error catches cover a bridge implementation that lacks this method. Any other
        // exception from the bridge propagates to the caller. A null snapshot also yields null.
        val snapshot = try {
            current.getDeviceInfoSetting()
        } catch (e: AbstractMethodError) {
            null
        } catch (e: NoSuchMethodError) {
            null
        } ?: return null
        // Returns a new DeviceInfoSetting filled from the snapshot. Changes the caller makes to it
        // reach the plugin only through setDeviceInfoSetting.
        return DeviceInfoSetting().apply { restoreFrom(snapshot) }
    }

    /**
     * 返回 [setDeviceInfoSetting] 时缓存的 DEVICE_ID; 未设置或为空白时返回 null。
     */
    @JvmStatic
    internal fun getShiplyDeviceId(): String? = shiplyDeviceId?.takeIf { it.isNotBlank() }

    /**
     * 通过 [YYBAdPluginManager] 懒加载工厂，并通过工厂实例创建真正的桥实例。
     * 首次调用时有轻量反射成本，后续命中 volatile 缓存。
     */
    private fun obtainBridge(): GlobalSettingBridge? {
        // Double-checked locking: an unlocked volatile read first, then a second read inside
        // synchronized(this) before the factory is created.
        bridge?.let { return it }
        synchronized(this) {
            bridge?.let { return it }
            // The safe cast yields null when the created object is not a
            // GlobalSettingFactoryBridge. A failed attempt is not cached, so every later call
            // retries the reflection.
            val factory = YYBAdPluginManager.newInstance(FACTORY_CLASS_NAME) as? GlobalSettingFactoryBridge
                ?: return null
            bridge = factory.create()
            return bridge
        }
    }

    /**
     * 注册业务层 APK 下载监听器。
     *
     * 业务监听器写入独立的 [businessAPKDownloadListener] 槽位, 与 [internalAPKDownloadListeners]
     * 列表托管的内部监听器互不影响。
     *
     * @param listener 业务监听器; 同一个槽位被覆盖时旧业务监听器自动登出
     */
    @JvmStatic
    fun registerAPKDownloadListener(listener: APKDownloadListener) {
        // This volatile write is seen by the dispatcher on its next event. The previous business
        // listener is replaced without any notification.
        businessAPKDownloadListener = listener
        YYBAdLog.i(
            "GlobalSetting",
            "[DEBUG-DL] registerAPKDownloadListener (business slot) set, cb=" + listener
        )
        // 业务层注册同样需要触发桥级分发器安装(否则下载事件无人分发)
        ensureApkDownloadDispatcherInstalled()
    }

    /** 释放自定义广告数据生成器。 */
    @JvmStatic
    fun releaseCustomAdDataGenerator() = apply { it.releaseCustomAdDataGenerator() }

    /** 设置隐私协议授权。 */
    @JvmStatic
    fun setAgreePrivacyStrategy(agree: Boolean) = apply { it.setAgreePrivacyStrategy(agree) }

    /** 设置应用安装探针实现。 */
    @JvmStatic
    fun setAppInstallationChecker(appInstallationChecker: AppInstallationChecker) =
        apply { it.setAppInstallationChecker { pn -> appInstallationChecker.isAppInstalled(pn.orEmpty()) } }

    /** 设置授权监听器。 */
    @JvmStatic
    fun setAuthorizeListener(authorizeListener: YYBAdAuthorizeListener) = apply { b ->
        b.setAuthorizeListener { success, fail ->
            authorizeListener.authorize(object : YYBAdAuthorizeListener.AuthCallBack {
                // Maps the listener's failure and success answers onto the bridge's fail and
                // success functions. The login JSON is passed through unchanged.
                override fun onFailed() {
                    fail()
                }

                override fun onSuccess(loginInfo: JSONObject) {
                    success(loginInfo)
                }
            })
        }
    }

    /** 设置渠道号。 */
    @JvmStatic
    fun setChannel(channel: Int) = apply { it.setChannel(channel) }

    /** 设置自定义广告页类名。 */
    @JvmStatic
    fun setCustomADActivityClassName(className: String) =
        apply { it.setCustomADActivityClassName(className) }

    /** 设置 APK 下载目录。 */
    @JvmStatic
    fun setCustomAPKDownloadDir(dir: String) =
        apply { it.setCustomAPKDownloadDir(dir) }

    /** 设置自定义动态视图类名。 */
    @JvmStatic
    fun setCustomDyanmicViewClassName(className: String) =
        apply { it.setCustomDyanmicViewClassName(className) }

    /** 设置自定义 FileProvider 类名。 */
    @JvmStatic
    fun setCustomFileProviderClassName(className: String) =
        apply { it.setCustomFileProviderClassName(className) }

    /** 设置自定义 Landing Page 监听器。 */
    @JvmStatic
    fun setCustomLandingPageListener(listener: CustomLandingPageListener) = apply { b ->
        b.setCustomLandingPageListener { context, landingPageUrl, webReportUrl ->
            listener.jumpToCustomLandingPage(context, landingPageUrl.orEmpty(), webReportUrl.orEmpty())
        }
    }

    /** 设置自定义横屏页类名。 */
    @JvmStatic
    fun setCustomLandscapeActivityClassName(className: String) =
        apply { it.setCustomLandscapeActivityClassName(className) }

    /** 设置自定义竖屏页类名。 */
    @JvmStatic
    fun setCustomPortraitActivityClassName(className: String) =
        apply { it.setCustomPortraitActivityClassName(className) }

    /** 设置自定义激励视频横屏页类名。 */
    @JvmStatic
    fun setCustomRewardvideoLandscapeActivityClassName(className: String) =
        apply { it.setCustomRewardvideoLandscapeActivityClassName(className) }

    /** 设置自定义激励视频竖屏页类名。 */
    @JvmStatic
    fun setCustomRewardvideoPortraitActivityClassName(className: String) =
        apply { it.setCustomRewardvideoPortraitActivityClassName(className) }

    /** 设置自定义透明竖屏页类名。 */
    @JvmStatic
    fun setCustomTransPortraitActivityClassName(className: String) =
        apply { it.setCustomTransPortraitActivityClassName(className) }

    /** 设置自定义 User-Agent。 */
    @JvmStatic
    fun setCustomUa(ua: String) = apply { it.setCustomUa(ua) }

    /** 设置自定义 WXLuggage 跳转监听器。 */
    @JvmStatic
    fun setCustomWXLuggageListener(listener: CustomWXLuggageListener) =
        apply { b ->
            b.setCustomWXLuggageListener { appId, path, userName, extInfo, extraMap, success, fail ->
                listener.jumpToWXLuggage(
                    appId.orEmpty(),
                    path.orEmpty(),
                    userName.orEmpty(),
                    extInfo.orEmpty(),
                    HashMap<String, String>(extraMap.orEmpty().entries.associate { (k, v) -> k.orEmpty() to v.orEmpty() }),
                    object : CustomWXLuggageListener.CallBack {
                        // The extra map given to the listener is a new HashMap in which null keys
                        // and values become "". With associate, a null key and an "" key collide,
                        // and the later entry wins.
                        override fun onFailed() {
                            fail()
                        }

                        override fun onSuccess() {
                            success()
                        }
                    })
            }
        }

    /** 设置深色模式监听器。 */
    @JvmStatic
    fun setDarkModeListener(darkModeListener: DarkModeListener) =
        apply { it.setDarkModeListener { darkModeListener.isDarkMode() } }

    /**
     * Set only by setDeviceInfoSetting when key 110 is non-blank. A later setting without that key
     * leaves the earlier value in place.
     */
    @Volatile
    private var shiplyDeviceId: String? = null

    /** 设置设备与环境信息。 */
    @JvmStatic
    fun setDeviceInfoSetting(setting: DeviceInfoSetting) {
        // The same snapshot is used both to cache the device id and in the bridge call below.
        val snapshot = setting.snapshot()
        // 缓存非空白的 DEVICE_ID(key 110), 供 getShiplyDeviceId 读取
        snapshot[110]?.takeIf { it.isNotBlank() }?.let { deviceId ->
            shiplyDeviceId = deviceId
            // Only the length of the id is logged, not its value.
            YYBAdLog.i(
                "GlobalSetting",
                "setDeviceInfoSetting: bind DEVICE_ID to Shiply (len=" + deviceId.length + ")"
            )
        }
        // The cached id is updated before this call, so getShiplyDeviceId returns it even while
        // this bridge action is still queued.
        apply { it.setDeviceInfoSetting(snapshot) }
    }

    /** 设置禁用预加载动态数据。 */
    @JvmStatic
    fun setDisablePreloadDynamicData(disable: Boolean) =
        apply { it.setDisablePreloadDynamicData(disable) }

    /** 设置当前页面是否允许自动安装。 */
    @JvmStatic
    fun setIsCurrentPageAllowAutoInstall(value: Boolean) =
        apply { it.setIsCurrentPageAllowAutoInstall(value) }

    /** 设置 Landing Page 上报监听器。 */
    @JvmStatic
    fun setLandingPageReportListener(listener: ILandingPageReportListener) = apply { b ->
        b.setLandingPageReportListener { url, type, adId, traceId, landingPageType, extra ->
            listener.onReport(LandingPageReportModel(url.orEmpty(), type, adId.orEmpty(), traceId.orEmpty(), landingPageType, extra))
        }
    }

    /** 设置主进程设备信息。 */
    @JvmStatic
    fun setMainProcessDeviceInfo(deviceInfo: String) =
        apply { it.setMainProcessDeviceInfo(deviceInfo) }

    /** 设置进程名称。 */
    @JvmStatic
    fun setProcessName(processName: String) = apply { it.setProcessName(processName) }

    /** 设置 TG 前后台状态检查器。 */
    @JvmStatic
    fun setTGBackgroundChecker(tgBackgroundChecker: TgBackgroundChecker) = apply { b ->
        b.setBackgroundChecker({ tgBackgroundChecker.onBackground() }, { tgBackgroundChecker.onFront() })
    }

    /** 设置 APK 安装器实现。 */
    @JvmStatic
    fun setTangramApkInstaller(apkInstaller: IYYBAdApkInstaller) =
        apply { b ->
            b.setApkInstaller(
                { path ->
                    apkInstaller.installApk(path.orEmpty())
                })
        }

    /** 设置 TG Web 下载器。 */
    @JvmStatic
    fun setTgWebDownloader(tgWebDownloader: TgWebDownloader) = apply { b ->
        b.setWebDownloader { url,
                             userAgent,
                             contentDisposition,
                             mimeType,
                             contentLength,
                             cb ->
            tgWebDownloader.doDownload(
                url.orEmpty(),
                userAgent.orEmpty(),
                contentDisposition.orEmpty(),
                mimeType.orEmpty(),
                contentLength,
                object : TgWebDownloader.Callback {
                    // The download callback has only a success case, which calls the bridge's cb.
                    override fun onSuccess() { cb() }
                }
            )
        }
    }

    /** 设置第三方 SDK 版本探针。 */
    @JvmStatic
    fun setThirdPartySDKVersionProvider(provider: ThirdPartySDKVersionProvider) =
        apply { b ->
            b.setThirdPartySDKVersionProvider(
                { provider.getWXOpenSDKVersion() },
                { provider.getQQAppVersion() }
            )
        }

    /** 设置 WebView 分享监听。 */
    @JvmStatic
    fun setWebViewShareListener(landingPageShareOptions: Int, listener: WebViewShareListener) = apply { b ->
        b.setWebViewShareListener(landingPageShareOptions) { shareTo,
                                                             title,
                                                             description,
                                                             imageUrl,
                                                             targetUrl ->
            listener.onWebViewShare(shareTo, title.orEmpty(), description.orEmpty(), imageUrl.orEmpty(), targetUrl.orEmpty())
        }
    }

    /** 设置广告数据使用通知监听。 */
    @JvmStatic
    fun setYYBAdDataUseNotification(notification: YYBAdDataUseNotification) {
        // idList is read now, at registration, so a queued action uses the value from this moment
        // rather than the value at flush time.
        val idList = notification.idList
        apply { it.setDataUseNotification(idList) { dataSet -> notification.onDataUsed(dataSet) } }
    }

    /** 设置广告日志回调。 */
    @JvmStatic
    fun setYYBAdLogger(logger: YYBAdLoggerV2) {
        // YYBAdLog takes the logger immediately, whether or not the bridge exists. Only the
        // bridge-side logger waits in staging.
        YYBAdLog.setLogger(logger)
        apply { it.setLogger(logger::logI, logger::logD, logger::logE) }
    }

    /** 设置广告数据自定义拉取器。 */
    @JvmStatic
    fun setiCustomAdDataGenerator(generator: ICustomAdDataGenerator) {
        // 把业务实现的 ICustomAdDataGenerator 包装成 [CustomAdDataGeneratorBridge] 交给桥。
        val bridgeImpl = object : CustomAdDataGeneratorBridge {
            // Returns the generator's Boolean unchanged. The inner callback forwards the error
            // code or the ad data string to the bridge's callback.
            override fun loadAD(
                posId: String,
                params: Map<String, String>,
                callback: CustomAdDataGeneratorBridge.LoadADCallback
            ): Boolean {
                return generator.loadAD(posId, params, object : ICustomAdDataGenerator.LoadADCallback {
                    override fun onADLoadErr(errorCode: Int) {
                        callback.onADLoadErr(errorCode)
                    }

                    override fun onADLoadSucc(adData: String) {
                        callback.onADLoadSucc(adData)
                    }
                })
            }
        }
        // The wrapper is created at call time, and only its hand-over to the bridge may be queued.
        apply { it.setCustomAdDataGenerator(bridgeImpl) }
    }

    /**
     * 注销业务层 APK 下载监听器。
     *
     * 仅清空业务槽位(@Volatile 写), 不卸载桥级全局分发器; 内部监听器列表
     * [internalAPKDownloadListeners] 不受影响。
     */
    @JvmStatic
    fun unregisterAPKDownloadListener() {
        // Only the business slot is cleared. The dispatcher and the internal listeners stay
        // installed. An event already being dispatched has read the old listener once and may
        // still deliver to it.
        businessAPKDownloadListener = null
        YYBAdLog.i(
            "GlobalSetting",
            "[DEBUG-DL] unregisterAPKDownloadListener (business slot) cleared"
        )
    }

}
