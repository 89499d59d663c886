/*
 * Collects the settings and callbacks for one ad click or action, then flattens them for the
 * plugin bridge layer. Callers fill it through setters and mutable properties, then toMap copies
 * everything into a string-keyed HashMap. In that map, primitive fields are written every time,
 * and nullable fields are left out while unset. Caller callbacks are wrapped in bridge objects,
 * and click results arrive back as maps that toClickResult turns into YYBAdClickResult. Bridges
 * for the click and effect-exposed callbacks are cached per callback in the companion's
 * WeakHashMaps, so repeated toMap calls reuse them.
 */
package com.tencent.mobileyybad.tg.tangram.action

import android.view.View
import com.tencent.mobileyybad.comm.constants.LoadAdParams
import com.tencent.mobileyybad.comm.constants.toMap
import com.tencent.mobileyybad.plugin.bridge.ClickCallbackBridge
import com.tencent.mobileyybad.plugin.bridge.EffectExposedCallbackBridge
import com.tencent.mobileyybad.plugin.bridge.ExposureCallbackBridge
import com.tencent.mobileyybad.plugin.bridge.LandingPageCallbackBridge
import com.tencent.mobileyybad.tg.cfg.VideoOption
import com.tencent.mobileyybad.tg.cfg.VideoResultReceiver
import com.tencent.mobileyybad.tg.cfg.toMap
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.WeakHashMap
import org.json.JSONObject

class YYBAdActionParams {

    /**
     * Receives a YYBAdClickResult built by toClickResult from the map a ClickCallbackBridge is
     * given.
     */
    interface ClickCallback {

        fun onSuccess(result: YYBAdClickResult)

        fun onFail(errorResult: YYBAdClickResult)
    }

    interface EffectExposedCallback {
        fun onSuccess()

        fun onFail(code: Int)
    }

    interface LandingPageCustomCallback {
        /**
         * 自定义落地页打开时出发此回调
         */
        fun onCall(pageInfo: JSONObject?)
    }

    private var loadAdParams: LoadAdParams? = null

    fun getLoadAdParams(): LoadAdParams? = loadAdParams

    fun setLoadAdParams(params: LoadAdParams) {
        loadAdParams = params
    }

    private var videoOption: VideoOption? = null

    fun getVideoOption(): VideoOption? = videoOption

    fun setVideoOption(value: VideoOption) {
        videoOption = value
    }

    /**
     * 广告项被点击的位置，0代表未知
     */
    var clickPos: Int = 0

    var renderPosition: Int = 0

    /**
     * Defaults to Int.MIN_VALUE rather than 0 and is copied into the map unchanged.
     */
    var carouselIndex: Int = Int.MIN_VALUE

    /**
     * 交互结果回调
     */
    private var clickCallback: WeakReference<ClickCallback>? = null

    /**
     * Only a WeakReference is kept, so results reach the callback only while the caller holds its
     * own strong reference to it.
     */
    fun setClickCallback(callback: WeakReference<ClickCallback>) {
        clickCallback = callback
    }

    /**
     * 自定义真实曝光回调，曝光时出现回调
     */
    private var exposureCallback: ((WeakReference<View>) -> Unit)? = null

    fun setExposureCallback(callback: (WeakReference<View>) -> Unit) {
        exposureCallback = callback
    }

    @get:JvmName("isEnableExposure")
    var enableExposure: Boolean = false

    /**
     * 实际点击的view的 tag
     */
    var clickViewTag: Int = 0

    @get:JvmName("isMarketAutoDownload")
    var marketAutoDownload: Boolean = false

    var actionClickType: Int = 0

    private var landingPageCallback: LandingPageCustomCallback? = null

    fun setLandingPageCallback(callback: LandingPageCustomCallback) {
        landingPageCallback = callback
    }

    var downloadAction: Int = 0

    private var rewardParams: JSONObject? = null

    fun getRewardParams(): JSONObject? = rewardParams

    fun setRewardParams(params: JSONObject) {
        rewardParams = params
    }

    var shouldPassGiftInfo: Boolean = false

    /**
     * 是否需要确认跳出微信
     */
    var jumpOutFromWxConfirm: Boolean = false

    /**
     * 点击业务场景
     */
    var businessScene: Int = 0

    /**
     * 动态化组件广告、需要保存一些动态化信息
     */
    private var dynamicClickInfo: JSONObject? = null

    fun getDynamicClickInfo(): JSONObject? = dynamicClickInfo

    fun setDynamicClickInfo(info: JSONObject) {
        dynamicClickInfo = info
    }

    /**
     * 定向反作弊信息
     */
    private var asInfo: TADAntiSpamModel? = null

    fun setASInfo(info: TADAntiSpamModel) {
        asInfo = info
    }

    /**
     * 是否需要配置外跳市场时是否直接拉起App进入下载详情页
     */
    @get:JvmName("isCustomAllowJumpMarketDirectly")
    var customAllowJumpMarketDirectly: Boolean = false

    /**
     * 是否需要直接拉起微信吧客服起聊天
     */
    @get:JvmName("getIsDirectlyJumpToWXServicePage")
    @set:JvmName("setIsDirectlyJumpToWXServicePage")
    var isDirectlyJumpToWXServicePage: Boolean = false

    private var effectExposedCallbackRef: WeakReference<EffectExposedCallback>? = null

    fun setEffectExposedCallbackRef(callback: WeakReference<EffectExposedCallback>) {
        effectExposedCallbackRef = callback
    }

    private var resultReceiver: WeakReference<VideoResultReceiver>? = null

    fun getResultReceiver(): WeakReference<VideoResultReceiver>? = resultReceiver

    fun setResultReceiver(value: WeakReference<VideoResultReceiver>) {
        resultReceiver = value
    }

    /**
     * 微信广告等待时长
     */
    @get:JvmName("getWXCanvasRewardBrowserTime")
    @set:JvmName("setWXCanvasRewardBrowserTime")
    var wxCanvasRewardBrowserTime: Int = 0

    private var mockTemplateData: String? = null

    fun getMockTemplateData(): String? = mockTemplateData

    fun setMockTemplateData(data: String) {
        mockTemplateData = data
    }

    companion object {
        // Bridges stay reachable for as long as the caller's callback is reachable.
        private val effectExposedBridges =
            WeakHashMap<EffectExposedCallback, EffectExposedCallbackBridge>()
        private val clickBridges = WeakHashMap<ClickCallback, ClickCallbackBridge>()

        /**
         * 信息流的业务场景
         */
        const val BUSINESS_SCENE_NATIVE_UNIFIED = 0

        /**
         * 单一开屏的业务场景
         */
        const val BUSINESS_SCENE_SPLASH_ONESHOT_GALLERY = 1

        /**
         * 单一开屏Banner的业务场景
         */
        const val BUSINESS_SCENE_SPLASH_ONESHOT_BANNER = 2

        /**
         * 单一开屏带通知 Banner的业务场景
         */
        const val BUSINESS_SCENE_SPLASH_ONESHOT_BULLET = 3

        /**
         * 单一开屏多热区点击业务场景
         */
        const val BUSINESS_SCENE_SPLASH_MULTI_HOT_AREA_CLICK = 4

        const val CLICK_ACTION_TYPE_NORMAL = 0

        /**
         * native 展示时仅上报，不对外回调
         */
        const val CLICK_ACTION_TYPE_ONLY_REPORT = 1

        /**
         * native 点击下载且上报展示回调
         */
        const val CLICK_ACTION_TYPE_DOWNLOAD_WITH_REPORT = 2

        /**
         * native 点击下载且不上报展示回调
         */
        const val CLICK_ACTION_TYPE_DOWNLOAD_WITHOUT_REPORT = 3

        /**
         * native 仅点击时，回调
         */
        const val CLICK_ACTION_TYPE_ONLY_WECHAT_PAGE_CLICK = 4

        /**
         * 当前未进行任何下载操作
         */
        const val DOWNLOAD_ACTION_DEFAULT = 0

        const val DOWNLOAD_ACTION_CANCEL = 1
    }

    /**
     * Missing or wrongly typed keys fall back to defaults: an empty map gives code CODE_FAIL,
     * message "" and finishActionNodeValue 0, while {"code": 1} gives CODE_SUCCESS with the other
     * two defaults.
     */
    private fun Map<String, Any?>.toClickResult(): YYBAdClickResult {
        return YYBAdClickResult(
            code = this["code"] as? Int ?: YYBAdClickResult.CODE_FAIL,
            message = this["message"] as? String ?: "",
            finishActionNodeValue = this["finishActionNodeValue"] as? Int ?: 0
        )
    }

    /**
     * Builds a fresh map on every call, so changing a field afterwards does not affect a map
     * already returned. Values are either primitives, JSON objects, weak references, bridges, or
     * nested maps from the toMap extensions.
     */
    internal fun toMap(): Map<String, Any> {
        val params = HashMap<String, Any>()
        params["clickPos"] = clickPos
        videoOption?.let {
            params["videoOption"] = it.toMap()
        }
        resultReceiver?.let {
            params["resultReceiver"] = it
        }
        params["enableExposure"] = enableExposure
        exposureCallback?.let {
            // Forwards each exposure event's view reference straight to the stored lambda.
            params["exposureCallback"] = ExposureCallbackBridge { ref -> it(ref) }
        }
        effectExposedCallbackRef?.let { ref ->
            val bridge = object : EffectExposedCallbackBridge {
                override fun onSuccess() {
                    ref.get()?.onSuccess()
                }

                override fun onFail(code: Int) {
                    ref.get()?.onFail(code)
                }
            }
            // If the callback is still alive, getOrPut returns the bridge stored for it on an
            // earlier call, and the newly built one is discarded. If the referent is already
            // cleared, the new bridge is referenced only from this WeakReference.
            params["effectExposedCallbackRef"] = WeakReference(
                ref.get()?.let { cb ->
                    synchronized(effectExposedBridges) { effectExposedBridges.getOrPut(cb) { bridge } }
                } ?: bridge
            )
        }
        params["clickViewTag"] = clickViewTag
        params["renderPosition"] = renderPosition
        params["carouselIndex"] = carouselIndex
        params["marketAutoDownload"] = marketAutoDownload
        params["actionClickType"] = actionClickType
        clickCallback?.let {
            // Converts the bridge's result map through toClickResult before handing it to the
            // caller's callback.
            val bridge = object : ClickCallbackBridge {
                override fun onSuccess(result: Map<String, Any>) {
                    it.get()?.onSuccess(result.toClickResult())
                }

                override fun onFail(result: Map<String, Any>) {
                    it.get()?.onFail(result.toClickResult())
                }
            }
            // Same caching as the effect-exposed bridge: the first bridge stored for a given
            // callback is reused by every later toMap call.
            params["clickCallback"] = WeakReference(
                it.get()?.let { cb ->
                    synchronized(clickBridges) { clickBridges.getOrPut(cb) { bridge } }
                } ?: bridge
            )
        }
        landingPageCallback?.let {
            // The landing-page callback is held strongly and passed the page JSON as received,
            // including null.
            params["landingPageCallback"] = LandingPageCallbackBridge { info -> it.onCall(info) }
        }
        params["downloadAction"] = downloadAction
        rewardParams?.let {
            params["rewardParams"] = it
        }
        params["shouldPassGiftInfo"] = shouldPassGiftInfo
        params["jumpOutFromWxConfirm"] = jumpOutFromWxConfirm
        params["businessScene"] = businessScene
        dynamicClickInfo?.let {
            params["dynamicClickInfo"] = it
        }
        asInfo?.let {
            // The anti-spam model is passed as its own map form, not as the object itself.
            params["asInfo"] = it.toMap()
        }
        params["isDirectlyJumpToWXServicePage"] = isDirectlyJumpToWXServicePage
        params["customAllowJumpMarketDirectly"] = customAllowJumpMarketDirectly
        loadAdParams?.let {
            // The load parameters are likewise nested as a map through their toMap extension.
            params["loadAdParams"] = it.toMap()
        }
        params["wxCanvasRewardBrowserTime"] = wxCanvasRewardBrowserTime
        mockTemplateData?.let {
            params["mockTemplateData"] = it
        }
        // The declared type is a read-only Map, but the value is the mutable HashMap built above.
        return params
    }
}
