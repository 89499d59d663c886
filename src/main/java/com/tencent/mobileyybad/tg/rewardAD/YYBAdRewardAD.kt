/*
 * Wraps a reward video ad that lives in a plugin behind a class developers call directly. The
 * constructor only reads a cached appId. A setup method decodes or accepts ad data and validates
 * it, creates a RewardADBridge through a factory loaded by reflection, and registers a generator
 * that returns the ad JSON when asked to load. Almost every public method forwards to that bridge
 * through ensureBridge, so calls made before a successful setup only log and return a default.
 * Plugin callbacks come back through ListenerAdapter, which converts maps into public types and
 * can report exposure and click first. The required order is: cache the appId via YYBAdManager,
 * then call a setup method, then loadAD, then showAD.
 */
package com.tencent.mobileyybad.tg.rewardAD

import android.content.Context

import com.tencent.mobileyybad.comm.constants.LoadAdParams
import com.tencent.mobileyybad.comm.constants.toMap
import com.tencent.mobileyybad.comm.log.YYBAdLog
import com.tencent.mobileyybad.comm.pi.ICustomAdDataGenerator
import com.tencent.mobileyybad.comm.util.AdError
import com.tencent.mobileyybad.plugin.PluginReadyChecker
import com.tencent.mobileyybad.plugin.YYBAdPluginManager
import com.tencent.mobileyybad.plugin.bridge.CustomAdDataGeneratorBridge
import com.tencent.mobileyybad.plugin.bridge.RewardADBridge
import com.tencent.mobileyybad.plugin.bridge.RewardADFactoryBridge
import com.tencent.mobileyybad.plugin.bridge.RewardListenerBridge
import com.tencent.mobileyybad.plugin.shiply.AppIdProvider
import com.tencent.mobileyybad.tg.tangram.YYBAdManager
import com.tencent.mobileyybad.utils.XqDataDecoder

import org.json.JSONObject

/**
 * 激励视频广告 - 开发者接口层
 *
 * 设计原则：
 * 1. 广告业务走插件：构造时只拿 appId，等 [setCustomAdDataGenerator] 收到 xq_data 并解析出 posId 后，再创建对应的主包 Bridge，委派所有广告事件。
 * 2. 核心数据走桥接：回调和广告操作通过 [RewardADBridge] 接口进行。
 *
 * 使用示例：
 * ```kotlin
 * val rewardAD = YYBAdRewardAD(context, listener)
 * rewardAD.setCustomAdDataGenerator(xq_data)
 * rewardAD.loadAD()
 * rewardAD.showAD()
 * ```
 */
class YYBAdRewardAD(
    private val context: Context,
    private val listener: YYBAdRewardADListener
) {
    /**
     * Null until a setup method passes validation. Once set, it is never replaced or cleared here,
     * so later setup calls reuse it and keep the posId from the first creation.
     */
    private var bridge: RewardADBridge? = null

    /** 从主包缓存中读取的 appId（与 posId 共同作为 key 创建主包 Bridge）。 */
    private val appId: String

    /** 主包 Bridge 的 key，初始为空，token 解析后赋值。 */
    private var posId: String = ""

    /** 当前激励视频广告的加密 token，用于主动上报曝光和点击。 */
    private var cachedAdToken: String? = null

    init {
        // AppId 必须已被获取并缓存，否则直接抛出异常。
        appId = AppIdProvider.getCachedAppId(context)
            ?: throw IllegalStateException(
                "AppId not available. Please call YYBAdManager.init() first " +
                "and wait for onSuccess callback."
            )
    }

    companion object {
        private const val TAG = "YYBAdRewardAD"

        /**
         * 自定义错误码：SDK 插件尚未就绪 / Activity 不可用，阻止 loadAD / showAD 继续执行。
         */
        const val ERR_PLUGIN_NOT_READY: Int = 5004
        /**
         * createBridge resolves this class by name through YYBAdPluginManager.loadClass. It needs
         * a no-argument constructor and must implement RewardADFactoryBridge, or the reflective
         * steps throw.
         */
        private const val FACTORY_CLASS_NAME =
            "com.tencent.mobileyybad.plugin.main.rewardAD.YYBAdRewardADFactory"
    }

    /**
     * 加载 / 展示前主动校验插件中激励视频广告是否可用。
     * 不可用 → 回调 onError(ERR_PLUGIN_NOT_READY) 并返回 false，阻止后续 loadAD / showAD。
     */
    private fun checkPluginReadyOrFireError(scene: String): Boolean {
        // Readiness is checked again on every call and is not cached, so a retry succeeds once the
        // plugin becomes ready.
        if (PluginReadyChecker.isRewardAdReady()) return true
        YYBAdLog.e(
            TAG,
            scene + ": plugin not ready (RewardAd activity class not loadable), " +
                "isReady=" + YYBAdPluginManager.isReady + ", abort to avoid crash"
        )
        // The error goes straight to the developer listener, not through the bridge. That way it
        // is delivered even when no bridge exists yet. The second AdError argument is passed as 0.
        listener.onError(
            AdError(
                ERR_PLUGIN_NOT_READY, 0,
                "ad plugin not ready, please retry later"
            )
        )
        return false
    }

    /**
     * The common guard for the forwarding methods. It returns the current bridge, or logs and
     * returns null, so callers turn a missing setup into a no-op or a default value instead of an
     * exception.
     */
    private fun ensureBridge(): RewardADBridge? {
        val b = bridge
        if (b == null) {
            YYBAdLog.e(TAG, "bridge not ready, please call setCustomAdDataGenerator(token) first")
        }
        return b
    }

    /**
     * 创建主包 [RewardADBridge]，并把 listener 封装为 [RewardListenerBridge] 交给主包。
     *
     * 运行流程：
     * 1. 通过插件 ClassLoader 加载主包 [RewardADFactoryBridge] 实现类并反射实例化。
     * 2. 以 ([appId], [posId]) 调用工厂 create()。
     * 3. 主包回调 [RewardListenerBridge] 的对应方法时，由 [ListenerAdapter] 转发给开发者的 listener。
     */
    private fun createBridge(
        context: Context,
        appId: String,
        posId: String,
        listener: YYBAdRewardADListener
    ): RewardADBridge {
        // 用 [ListenerAdapter] 封装开发者 listener，方法直接转发。
        val listenerBridge: RewardListenerBridge = ListenerAdapter(listener)

        // 通过插件 ClassLoader 拿工厂实例
        val factoryClass = YYBAdPluginManager.loadClass(FACTORY_CLASS_NAME)
            ?: throw IllegalStateException(
                "Plugin not ready: $FACTORY_CLASS_NAME not found. " +
                "Please call ShiplyPluginInstaller.install(...) first."
            )
        // Setting isAccessible allows a non-public constructor to be called.
        // getDeclaredConstructor throws if there is no no-argument constructor, and the cast below
        // throws ClassCastException if the class is not a RewardADFactoryBridge.
        val factoryCtor = factoryClass.getDeclaredConstructor().apply { isAccessible = true }
        val factory = factoryCtor.newInstance() as RewardADFactoryBridge

        // 注意：不吞异常，反射 / 创建失败的异常直接抛给调用方
        return factory.create(context, appId, posId, listenerBridge)
    }

    fun closeAD() { ensureBridge()?.closeAD() }
    fun getActivateAdKeys(): List<String>? = ensureBridge()?.getActivateAdKeys()
    fun getAdInfoByAdKey(adKey: String): String? = ensureBridge()?.getAdInfoByAdKey(adKey)
    fun getAidList(): List<String>? = ensureBridge()?.getAidList()
    /**
     * Defaults when no bridge exists: -1 for ECPM, 0L for the expiry timestamp, false for the
     * Boolean getters, and null for the list and string getters.
     */
    fun getECPM(): Int = ensureBridge()?.getECPM() ?: -1
    fun getECPMLevel(): String? = ensureBridge()?.getECPMLevel()
    fun getExpireTimestamp(): Long = ensureBridge()?.getExpireTimestamp() ?: 0L
    fun getIsInteractiveAd(): Boolean = ensureBridge()?.isInteractiveAd() ?: false

    /** 获取激励视频广告 passThroughData，解析失败时返回 null。 */
    fun getPassThroughData(): JSONObject? {
        // A missing bridge and a null JSON string both return null before parsing starts. A
        // malformed string is caught by runCatching, logged, and also yields null.
        val json = ensureBridge()?.getPassThroughDataJson() ?: return null
        return runCatching { JSONObject(json) }
            .onFailure { YYBAdLog.e(TAG, "getPassThroughData parse failed", it) }
            .getOrNull()
    }

    fun hasShown(): Boolean = ensureBridge()?.hasShown() ?: false

    /**
     * The readiness check runs before ensureBridge. If the plugin is not ready, the listener gets
     * onError even when setup never happened. If the plugin is ready but there is no bridge, the
     * call only logs.
     */
    fun loadAD() { if (checkPluginReadyOrFireError("loadAD")) ensureBridge()?.loadAD() }

    /** 设置关闭广告时确认弹窗的文案。 */
    fun setCloseDialogTips(dialogText: String, confirmButtonText: String, cancelButtonText: String) {
        ensureBridge()?.setCloseDialogTips(dialogText, confirmButtonText, cancelButtonText)
    }

    /**
     * 接收激励视频广告的 xq_data 结构。
     *
     * 该结构解码后的 JSON 顶层包含 pos_id / ams_response，
     * 真正交给广告流程的对象是 ams_response。
     *
     * 开发者拿到 xq_data 后，调用本方法进行接入初始化。本方法会同步完成
     * xq_data 转 JSON、读取 pos_id 创建广告对象并设置 [ICustomAdDataGenerator]，同时缓存原始
     * token 供广告曝光 / 点击上报使用。完成接入初始化后，调用方继续调用 [loadAD] 加载广告，
     * 并用 [showAD] 展示广告。
     */
    fun setCustomAdDataGenerator(xq_data: String) {
        // 使用 [XqDataDecoder] 将 xq_data 解码为 JSON。
        if (xq_data.isEmpty()) {
            // An empty token returns before any state changes, so an earlier cachedAdToken and
            // bridge stay as they were.
            YYBAdLog.w(TAG, "setCustomAdDataGenerator: empty token, skip")
            return
        }
        // Decoding failure shows up as a null result, not an exception, which is what the null
        // check below depends on.
        val adTokenJson = XqDataDecoder.decodeToJsonSafely(xq_data)
        if (adTokenJson == null) {
            YYBAdLog.e(TAG, "setCustomAdDataGenerator: decode xq_data failed")
            return
        }

        // optString with a default turns a missing pos_id into an empty string, which the next
        // check rejects. For example, a decoded object that holds only ams_response aborts here.
        val posId = adTokenJson.optString("pos_id", "")
        if (posId.isEmpty()) {
            YYBAdLog.e(TAG, "setCustomAdDataGenerator: pos_id missing in token, abort")
            return
        }

        val amsResponse = adTokenJson.optString("ams_response", "")
        // The raw token is cached as soon as pos_id is known, before ams_response is checked.
        // ListenerAdapter reads it later for exposure and click reports.
        cachedAdToken = xq_data
        YYBAdLog.i(TAG, "setCustomAdDataGenerator: posId=$posId, amsResponseLen=${amsResponse.length}")
        YYBAdLog.i(TAG, "setCustomAdDataGenerator: amsResponse=$amsResponse")
        if (amsResponse.isEmpty()) {
            YYBAdLog.e(TAG, "setCustomAdDataGenerator: ams_response missing, abort")
            return
        }

        // Only whether validation succeeds matters here. The extracted ad JSON is discarded, and
        // the generator returns the whole ams_response. For example, {"data":{"123":{"list":[]}}}
        // with pos_id 123 stops here, before any bridge exists.
        if (parseSingleAdJson(amsResponse, posId) == null) return
        // The bridge is created only once. A second token with a different pos_id still uses the
        // first bridge and the first stored posId.
        if (bridge == null) {
            this.posId = posId
            // Exceptions from createBridge (missing factory class, reflection failure, or an error
            // inside the factory) are not caught. They propagate to the caller and leave bridge
            // null.
            bridge = createBridge(context, appId, posId, listener)
        }
        // 忽略调用方传入的 posId，始终返回本对象解码出的 amsResponse。
        // 已拿到原始 Tangram 响应时，可直接使用 [setCustomAdDataGeneratorWithPlainAd] 跳过解码。
        setCustomAdDataGenerator(object : ICustomAdDataGenerator {
            override fun loadAD(
                posId: String,
                params: Map<String, String>,
                callback: ICustomAdDataGenerator.LoadADCallback
            ): Boolean {
                // The callback fires synchronously, before loadAD returns, with the amsResponse
                // captured at setup time. The params argument is ignored as well.
                callback.onADLoadSucc(amsResponse)
                return true
            }
        })
    }

    /**
     * 使用原始 Tangram 响应接入激励视频广告初始化（跳过 xq_data 解码）。
     *
     * 开发者已拿到原始 Tangram [amsResponse] 时，可直接调用本方法替代
     * [setCustomAdDataGenerator]（跳过解码），随后 [loadAD] / [showAD] 的用法保持一致。
     *
     * 内部实现：
     * 1. 从 [amsResponse].data 的第一个 key 推断 posId，并校验其下第一条广告数据；
     * 2. 创建本对象绑定的 [RewardADBridge]（如已存在则复用）并注册 [ICustomAdDataGenerator]，
     *    [loadAD] 回调时将同一份 [amsResponse] 回传给广告展示层。
     *
     * 限制：由于入参不包含 xq_data，本路径**不会**缓存 [cachedAdToken]，
     * 曝光 / 点击时不会主动上报；如需该能力请使用 [setCustomAdDataGenerator]。
     */
    fun setCustomAdDataGeneratorWithPlainAd(amsResponse: String) {
        // An empty input skips setup and leaves cachedAdToken untouched. The non-empty path below
        // clears it.
        if (amsResponse.isEmpty()) {
            YYBAdLog.w(TAG, "setCustomAdDataGeneratorWithPlainAd: empty ams_response, skip")
            return
        }

        // The returns inside the runCatching lambda exit the whole method. A JSON parse error ends
        // up in getOrElse, which logs it and also returns.
        val posId = runCatching {
            val data = JSONObject(amsResponse).optJSONObject("data")
            if (data == null || data.length() == 0) {
                YYBAdLog.e(TAG, "setCustomAdDataGeneratorWithPlainAd: data is empty, abort")
                return
            }
            // posId is whichever key data.keys() yields first. For {"data":{"123":{...}}} it is
            // 123.
            data.keys().asSequence().firstOrNull().orEmpty()
        }.getOrElse {
            YYBAdLog.e(TAG, "setCustomAdDataGeneratorWithPlainAd: parse ams_response failed", it)
            return
        }
        if (posId.isEmpty()) {
            YYBAdLog.e(
                TAG, "setCustomAdDataGeneratorWithPlainAd: cannot infer pos_id from ams_response.data, abort"
            )
            return
        }

        // Clearing the token turns off ListenerAdapter's exposure and click reports, even if an
        // earlier xq_data setup had cached one.
        cachedAdToken = null
        YYBAdLog.i(
            TAG,
            "setCustomAdDataGeneratorWithPlainAd: posId=$posId, amsResponseLen=${amsResponse.length} " +
            "(plain, no xq_data wrapper)"
        )
        YYBAdLog.i(TAG, "setCustomAdDataGeneratorWithPlainAd: amsResponse=$amsResponse")

        // Validation uses the inferred posId, so the first key under data must itself hold a
        // non-empty list.
        if (parseSingleAdJson(amsResponse, posId) == null) return
        if (bridge == null) {
            this.posId = posId
            bridge = createBridge(context, appId, posId, listener)
        }
        setCustomAdDataGenerator(object : ICustomAdDataGenerator {
            override fun loadAD(
                posId: String,
                params: Map<String, String>,
                callback: ICustomAdDataGenerator.LoadADCallback
            ): Boolean {
                // 直接把原始 Tangram 响应回传给广告展示层，与 [setCustomAdDataGenerator] 路径的差异
                // 仅在于跳过了 xq_data → ams_response 的解码步骤。
                callback.onADLoadSucc(amsResponse)
                return true
            }
        })
    }

    /**
     * 从 Tangram 响应的 `data.{posId}` 中提取第一条广告数据的完整 JSON 字符串。
     *
     * 校验逻辑：`{"data":{"$posId":{"list":[...]}}}` 要求 data / posId / list 三层都存在且 list 非空。
     */
    private fun parseSingleAdJson(amsResponse: String, posId: String): String? = runCatching {
        // Any JSON error is caught by runCatching, logged, and returned as null. This includes a
        // list whose first element is not an object, which makes getJSONObject throw.
        val data = JSONObject(amsResponse).optJSONObject("data")
        if (data == null || data.length() == 0) {
            YYBAdLog.e(TAG, "parseSingleAdJson failed, data is empty")
            null
        } else {
            val posData = data.optJSONObject(posId)
            if (posData == null) {
                YYBAdLog.e(TAG, "parseSingleAdJson failed, data.$posId is null")
                null
            } else {
                val list = posData.optJSONArray("list")
                if (list == null || list.length() == 0) {
                    YYBAdLog.e(TAG, "parseSingleAdJson failed, list is empty")
                    null
                } else {
                    // Only element 0 is returned. For
                    // {"data":{"123":{"list":[{"id":1},{"id":2}]}}} with posId 123, the result is
                    // {"id":1}.
                    list.getJSONObject(0).toString()
                }
            }
        }
    }.onFailure { YYBAdLog.e(TAG, "parseSingleAdJson error", it) }.getOrNull()

    /**
     * Each setter from here on does nothing but log when called before setup. To take effect,
     * setters must follow a successful setup call.
     */
    fun setCustomDynamicData(data: String) { ensureBridge()?.setCustomDynamicData(data) }
    fun setCustomExtraRewardInfo(info: String) { ensureBridge()?.setCustomExtraRewardInfo(info) }
    fun setCustomGradientRewardInfo(info: String) { ensureBridge()?.setCustomGradientRewardInfo(info) }
    fun setExposurePassThroughInfo(exposurePassThroughInfo: Map<String, String>) {
        ensureBridge()?.setExposurePassThroughInfo(exposurePassThroughInfo)
    }
    fun setGainRewardTime(gainRewardTime: Int) { ensureBridge()?.setGainRewardTime(gainRewardTime) }
    fun setLeftTopTips(unmetTipsText: String, hasDoneTipsText: String) {
        ensureBridge()?.setLeftTopTips(unmetTipsText, hasDoneTipsText)
    }
    /**
     * LoadAdParams is flattened into a map with toMap before it reaches the bridge.
     */
    fun setLoadAdParams(params: LoadAdParams) { ensureBridge()?.setLoadAdParams(params.toMap()) }
    fun setOneMoreAdTips(oneMoreAdTips: String) { ensureBridge()?.setOneMoreAdTips(oneMoreAdTips) }
    fun setRewardADCloseDialogTips(
        videoDialogText: String,
        videoConfirmButtonText: String,
        videoCancelButtonText: String,
        pageDialogText: String,
        pageConfirmButtonText: String,
        pageCancelButtonText: String
    ) {
        ensureBridge()?.setRewardADCloseDialogTips(
            videoDialogText, videoConfirmButtonText, videoCancelButtonText,
            pageDialogText, pageConfirmButtonText, pageCancelButtonText
        )
    }
    fun setRewardADTopTips(
        videoUnmetTipsText: String,
        videoHasDoneTipsText: String,
        pageUnmetTipsText: String,
        pageHasDoneTipsText: String
    ) {
        ensureBridge()?.setRewardADTopTips(
            videoUnmetTipsText, videoHasDoneTipsText,
            pageUnmetTipsText, pageHasDoneTipsText
        )
    }
    fun setRewardDialogContentViewHolder(holder: RewardDialogContentViewHolder) {
        // Only the holder's bridge property is handed on, not the holder object itself.
        ensureBridge()?.setRewardDialogContentViewHolder(holder.bridge)
    }
    fun setVideoVolumeOn(isVolumeOn: Boolean) { ensureBridge()?.setVideoVolumeOn(isVolumeOn) }
    /**
     * Same order as loadAD: readiness is checked first, so onError can fire even when no bridge
     * exists yet.
     */
    fun showAD() {
        if (!checkPluginReadyOrFireError("showAD")) return
        ensureBridge()?.showAD()
    }

    /**
     * 进阶版视频顶部提示文本设置。
     *
     * 5 个参数透传给 [RewardADBridge.setRewardADTopTipsExt]。
     */
    fun setRewardADTopTips(
        videoShorterThanRewardTipsText: String,
        videoUnmetTipsText: String,
        videoHasDoneTipsText: String,
        pageUnmetTipsText: String,
        pageHasDoneTipsText: String
    ) {
        // This overload differs from the four-argument one only in arity. It maps to
        // setRewardADTopTipsExt instead of setRewardADTopTips.
        ensureBridge()?.setRewardADTopTipsExt(
            videoShorterThanRewardTipsText,
            videoUnmetTipsText, videoHasDoneTipsText,
            pageUnmetTipsText, pageHasDoneTipsText
        )
    }

    /**
     * 设置广告数据生成器（内部使用）。由 [setCustomAdDataGenerator] 自动调用。
     */
    private fun setCustomAdDataGenerator(generator: ICustomAdDataGenerator) {
        // Without a bridge, the generator is dropped after the log line. Both public setup methods
        // create the bridge before calling this.
        val b = ensureBridge() ?: return
        // 把 ICustomAdDataGenerator 适配成主包使用的 CustomAdDataGeneratorBridge，
        // 主包的加载请求直接委派给该生成器。
        b.setCustomAdDataGenerator(object : CustomAdDataGeneratorBridge {
            // The Boolean result from the generator is returned unchanged. Its error and success
            // callbacks are relayed one-to-one onto the bridge's callback.
            override fun loadAD(
                posId: String,
                params: Map<String, String>,
                callback: CustomAdDataGeneratorBridge.LoadADCallback
            ): Boolean = generator.loadAD(posId, params, object : ICustomAdDataGenerator.LoadADCallback {
                override fun onADLoadErr(errorCode: Int) = callback.onADLoadErr(errorCode)
                override fun onADLoadSucc(adData: String) = callback.onADLoadSucc(adData)
            })
        })
    }

    /**
     * [RewardListenerBridge] 的实现。所有方法转发到开发者的 [YYBAdRewardADListener]，
     * 主包传来的 Map 数据在此转成对外类型后再转发。
     *
     * 存在 [cachedAdToken] 时，曝光 / 点击回调前会先主动上报，上报失败只记录日志。
     */
    inner class ListenerAdapter(
        private val target: YYBAdRewardADListener
    ) : RewardListenerBridge {
        override fun onADCached() = target.onADCached()
        override fun onADClick() {
            // The token is read when the callback runs, not when the adapter is built. A later
            // setup that changes or clears cachedAdToken therefore changes reporting, and this
            // field access is why the adapter is an inner class. A failed report is only logged,
            // and the listener is still called.
            cachedAdToken?.let { token ->
                runCatching { YYBAdManager.getInstance().adActionTrigger.reportClickInternal(token) }
                    .onFailure { YYBAdLog.e(TAG, "onADClick: reportClickInternal failed", it) }
            }
            target.onADClick()
        }
        override fun onADClose() = target.onADClose()
        override fun onADComplete() = target.onADComplete()
        override fun onADExpose() {
            // Same pattern as onADClick: report first, then forward. The listener call happens
            // even if reporting throws.
            cachedAdToken?.let { token ->
                runCatching { YYBAdManager.getInstance().adActionTrigger.reportExposureInternal(token) }
                    .onFailure { YYBAdLog.e(TAG, "onADExpose: reportExposureInternal failed", it) }
            }
            target.onADExpose()
        }
        override fun onADLoad() = target.onADLoad()
        /**
         * The wrapper reads the map each time a property is accessed. A missing key or a value of
         * another type gives null for strings and 0 for ints. For example, an ecpm stored as a
         * Long reads as 0, because the as? Int cast yields null.
         */
        override fun onADPlay(adData: Map<String, Any>?) = target.onADPlay(
            adData?.let { data ->
                object : YYBAdRewardADData {
                    override val adId: String? get() = data["adId"] as? String
                    override val adIndex: Int get() = (data["adIndex"] as? Int) ?: 0
                    override val ECPM: Int get() = (data["ecpm"] as? Int) ?: 0
                    override val ECPMLevel: String? get() = data["ecpmLevel"] as? String
                }
            }
        )
        override fun onADShow() = target.onADShow()
        /**
         * A null map passes null to the listener instead of an AdError.
         */
        override fun onError(errorMap: Map<String, Any>?) =
            target.onError(errorMap?.let { AdError.fromMap(it) })
        override fun onExtraReward(info: String) = target.onExtraReward(info)
        override fun onReward() = target.onReward()
        override fun onRewardDataPassthrough(data: String) = target.onRewardDataPassthrough(data)
        /**
         * Of the two onReward overloads, this one converts the map through RewardResult.fromMap
         * and passes null when the map is null.
         */
        override fun onReward(rewardResult: Map<String, Any>?) =
            target.onReward(rewardResult?.let { RewardResult.fromMap(it) })
    }
}
