/*
 * Routes ad actions to ActionTriggerBridge for two kinds of input: encoded ad token strings and
 * YYBAd objects. A token goes through decodeAd to get the AMS response and optional tracking URLs.
 * parseSingleAdJson then picks one ad from that response, and registerTokenByAdJson records the
 * token under the ad's package name. fireTrackingUrl queues a GET of the matching tracking URL,
 * and only then is the bridge called. YYBAd inputs skip all of this and pass their native ref
 * straight to the bridge. Failures on the token path are logged and end the call quietly, and the
 * companion's tracking executor is shared by every instance.
 */
package com.tencent.mobileyybad.tg.tangram.action

import android.content.Context
import android.view.View
import com.tencent.mobileyybad.comm.constants.LoadAdParams
import com.tencent.mobileyybad.comm.constants.toMap
import com.tencent.mobileyybad.comm.log.YYBAdLog
import com.tencent.mobileyybad.plugin.bridge.ActionTriggerBridge
import com.tencent.mobileyybad.tg.download.data.MediaCustomDownloaderCallBackInfo
import com.tencent.mobileyybad.tg.tangram.TAGDeviceParams
import com.tencent.mobileyybad.tg.tangram.module.YYBAd
import com.tencent.mobileyybad.utils.XqDataDecoder
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * 广告 action 触发器：把对外的 action 调用转交给插件层 [ActionTriggerBridge]。
 *
 * 以 String 形式传入的 [ad] 均为 ad token，先经 [XqDataDecoder.decodeToJsonSafely] 解出
 * `pos_id / ams_response / show_url / click_url / download_url / install_url`；
 * 解码 / 解析 / token 注册中的异常只打 [YYBAdLog.e]，不抛给调用方。
 *
 * 内部上报 tracking URL 的方法：
 *   - reportClickInternal(ad)    上报 click_url
 *   - reportDownload(ad)         上报 download_url
 *   - reportExposureInternal(ad) 上报 show_url
 *   - reportInstall(ad)          上报 install_url
 */
public class YYBAdActionTrigger(private val bridge: ActionTriggerBridge) {

    /**
     * The executor has one thread, so tracking GETs run one at a time in the order they were
     * queued. Its thread is a daemon, so pending requests do not keep the process alive.
     */
    companion object {
        private const val TAG = "YYBAdActionTrigger"

        /** 单线程后台线程池（守护线程），专用于 tracking URL 的 GET 请求。 */
        private val TRACKING_EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor { r ->
            Thread(r, "YYBAd-Tracking").apply { isDaemon = true }
        }
    }

    /** 解 token 的结果：从 [XqDataDecoder.decodeToJsonSafely] 解出的 JSON 里摘出的字段。 */
    data class DecodedAd(
        val posId: String,
        val amsResponse: String,
        val showUrl: String?,
        val clickUrl: String?,
        val downloadUrl: String?,
        val installUrl: String?,
    )

    // ---------- 内部工具 ----------

    /**
     * 解 token 取出 [DecodedAd]；token 为空 / 解码失败 / `ams_response` 缺失返回 null（已打日志）。
     *
     * 可选项（空串时置为 null，不阻断）：`show_url / click_url / install_url / download_url`
     */
    private fun decodeAd(ad: String, method: String): DecodedAd? {
        /**
         * An empty token is logged only as a warning, while a decode failure or a missing
         * ams_response below is logged as an error.
         */
        if (ad.isEmpty()) {
            YYBAdLog.w(TAG, "$method: empty ad token, skip")
            return null
        }
        /**
         * If the decoder yields null, the call ends here, so no tracking URL is fired and no
         * bridge call is made.
         */
        val json = XqDataDecoder.decodeToJsonSafely(ad) ?: run {
            YYBAdLog.e(TAG, "$method: decode xq_data failed")
            return null
        }
        /**
         * pos_id falls back to an empty string rather than failing. Callers that need it, such as
         * doClick, check it themselves, while reportDownload and reportInstall do not.
         */
        val posId = json.optString("pos_id", "")
        val amsResponse = json.optString("ams_response", "")
        if (amsResponse.isEmpty()) {
            YYBAdLog.e(TAG, "$method: ams_response missing, abort")
            return null
        }
        // show_url / click_url / install_url / download_url 是解码产物可选字段，仅用于补齐上报链路；
        // 缺失时对应上报方法会跳过该链路，不中断主调用。
        val showUrl = json.optString("show_url", "").takeIf { it.isNotEmpty() }
        /**
         * takeIf turns an empty or absent value into null, so a token without click_url gives
         * clickUrl = null and fireTrackingUrl later skips it.
         */
        val clickUrl = json.optString("click_url", "").takeIf { it.isNotEmpty() }
        val downloadUrl = json.optString("download_url", "").takeIf { it.isNotEmpty() }
        val installUrl = json.optString("install_url", "").takeIf { it.isNotEmpty() }
        YYBAdLog.i(
            TAG,
            "$method: posId=$posId, showUrl=$showUrl, clickUrl=$clickUrl, amsResponseLen=${amsResponse.length}",
        )
        /**
         * The whole amsResponse string is written to the info log on every decode, in addition to
         * its length above.
         */
        YYBAdLog.i(TAG, "$method: amsResponse=$amsResponse")
        return DecodedAd(
            posId = posId,
            amsResponse = amsResponse,
            showUrl = showUrl,
            clickUrl = clickUrl,
            downloadUrl = downloadUrl,
            installUrl = installUrl,
        )
    }

    /**
     * 上报 tracking URL 的统一入口：按原始 URL 在后台线程发起一次 GET，连接/读取均 5s 超时。
     * - url 空串：debug 日志跳过
     * - 异常：[YYBAdLog.e]，绝不抛给调用方
     */
    private fun fireTrackingUrl(tag: String, url: String?) {
        // Null and empty are treated the same because DecodedAd stores missing URLs as null, while
        // a caller could still pass an empty string.
        if (url.isNullOrEmpty()) {
            YYBAdLog.d(TAG, "fireTrackingUrl[$tag]: url is empty, skip")
            return
        }
        // The caller returns as soon as the task is queued. A bridge call that follows is
        // therefore not ordered against the GET, which may finish before or after it.
        TRACKING_EXECUTOR.execute {
            var conn: HttpURLConnection? = null
            try {
                YYBAdLog.i(TAG, "fireTrackingUrl[$tag]: GET $url")
                // The URL is used exactly as decoded, with no encoding or query parameters added.
                // A malformed URL throws here and is caught below.
                conn = (URL(url).openConnection() as HttpURLConnection).apply {
                    requestMethod = "GET"
                    connectTimeout = 5_000
                    readTimeout = 5_000
                    instanceFollowRedirects = true
                }
                // Reading responseCode is what sends the request; the response body is never read,
                // and only the status code is logged.
                val code = conn.responseCode
                YYBAdLog.i(TAG, "fireTrackingUrl[$tag]: code=$code, url=$url")
            } catch (t: Throwable) {
                YYBAdLog.e(TAG, "fireTrackingUrl[$tag]: failed, url=$url", t)
            } finally {
                // disconnect is wrapped in runCatching so a failure while closing cannot escape
                // the finally block.
                runCatching { conn?.disconnect() }
            }
        }
    }

    /**
     * 把 AMS 返回 json 的 `data.{pos_id}` 下的广告摊平为单个 ad json 字符串（`JSONObject.toString()`），
     * 传给 bridge 侧做下游解析。
     *
     * 解析规则：
     *   - `data` 缺失 / 非对象 / 空 → [YYBAdLog.e] 返回 null
     *   - 优先按 [expectPosId] 取对应槽位（为空或对不上时取第一个）；
     *   - 目标 `data.{posId}` 缺失，或 `data.{posId}.list` 缺失 / 非数组 / 空 → [YYBAdLog.e] 返回 null；
     *   - 取 list 首条 ad JSONObject.toString() 返回。
     */
    private fun parseSingleAdJson(amsResponse: String, expectPosId: String?, method: String): String? {
        // The plain returns inside this runCatching block leave parseSingleAdJson directly with
        // null, so getOrElse only handles thrown exceptions such as invalid JSON or a list entry
        // that is not an object.
        return runCatching {
            val root = JSONObject(amsResponse)
            val data = root.optJSONObject("data")
            // Checking length first ensures keys() below has at least one entry, so next() cannot
            // run on an empty iterator.
            if (data == null || data.length() == 0) {
                YYBAdLog.e(TAG, "$method: parseSingleAdJson failed, data is empty")
                return null
            }
            // pos_id 为空 / data 缺对应槽位 → 取第一个广告槽位。
            val posId = if (expectPosId.isNullOrEmpty() || !data.has(expectPosId)) data.keys().next() else expectPosId
            val posData = data.optJSONObject(posId) ?: run {
                YYBAdLog.e(TAG, "$method: parseSingleAdJson failed, data.$posId is null")
                return null
            }
            // Only the first element of list is returned, so any further ads in the same slot are
            // ignored.
            val list = posData.optJSONArray("list")
            if (list == null || list.length() == 0) {
                YYBAdLog.e(TAG, "$method: parseSingleAdJson failed, list is empty")
                return null
            }
            list.getJSONObject(0).toString()
        }.getOrElse { e ->
            YYBAdLog.e(TAG, "$method: parseSingleAdJson error", e)
            null
        }
    }

    /**
     * 从单个 ad json（[parseSingleAdJson] 的结果）经 bridge 取 appInfo 并提取 app 包名，
     * 把本次 token 以 `(packageName, token)` 形式注册到 [AdTokenRegistry]。
     *
     * 包名字段逐个尝试：`packageName / package_name / pkg_name / pkgName`；任一命中即注册。
     * 任何场景下（appInfo 缺失、包名字段空、注册抛异常）都只打日志并跳过，不中断调用方。
     */
    private fun registerTokenByAdJson(adJson: String, token: String, method: String) {
        // As in parseSingleAdJson, the returns inside runCatching exit the method directly, while
        // exceptions from the bridge or the registry are logged in onFailure.
        runCatching {
            val appInfo = bridge.getAppInfoFromAdJson(adJson)
            if (appInfo == null) {
                YYBAdLog.d(TAG, "$method: getAppInfoFromAdJson null, skip register token")
                return
            }
            // The fields are tried in order and the first non-empty one wins. For example, appInfo
            // {"package_name":"","pkg_name":"com.a"} gives "com.a" from pkg_name.
            val pkg = appInfo.optString("packageName", "").ifEmpty {
                appInfo.optString("package_name", "")
            }.ifEmpty {
                appInfo.optString("pkg_name", "")
            }.ifEmpty {
                appInfo.optString("pkgName", "")
            }
            if (pkg.isEmpty()) {
                YYBAdLog.d(TAG, "$method: packageName not found in appInfo, skip; appInfoKeys=${appInfo.names()}")
                return
            }
            // The token is registered under the package name before the tracking GET and the
            // bridge call, so it is already in place when they run.
            AdTokenRegistry.register(pkg, token)
            YYBAdLog.i(TAG, "$method: registerToken ok, pkg=$pkg")
        }.onFailure { e ->
            YYBAdLog.e(TAG, "$method: registerTokenByAdJson failed", e)
        }
    }

    // ---------- 对外暴露 ----------

    /** 获取设备信息。 */
    public fun getDeviceInfo(posType: Int): JSONObject? = bridge.getDeviceInfo(posType)

    public fun sendUpdateWuJiRequest(): Unit = bridge.sendUpdateWuJiRequest()

    public fun handleJs(webView: View, adInfo: JSONObject, jsMsg: String, callback: (String) -> Unit): Unit = bridge.handleJs(webView, adInfo, jsMsg, callback)

    public fun getTaidAndOaid(): Pair<String, String> = bridge.getTaidAndOaid()

    /**
     * LoadAdParams is flattened with toMap before crossing the bridge, so the bridge sees a plain
     * map rather than the typed object.
     */
    public fun getAdRequestParams(
        count: Int,
        adType: Int,
        posId: String,
        loadAdParams: LoadAdParams,
    ): Map<String, String> = bridge.getAdRequestParams(count, adType, posId, loadAdParams.toMap())

    public fun getAdRequestCgi(adType: Int): String = bridge.getAdRequestCgi(adType)

    /**
     * 从 token 中的广告 json 提取 appInfo。token 解码 / 解析失败返回 null。
     */
    public fun getAppInfoFromAdJson(ad: String): JSONObject? {
        // Unlike doClick, this path does not require pos_id and always takes the first ad slot,
        // because it passes null as the expected pos id.
        val decoded = decodeAd(ad, "getAppInfoFromAdJson") ?: return null
        val adJson = parseSingleAdJson(decoded.amsResponse, null, "getAppInfoFromAdJson") ?: return null
        return bridge.getAppInfoFromAdJson(adJson)
    }

    /**
     * A null map from the bridge gives null, while a present map is converted field by field by
     * apkInfoFromMap.
     */
    public fun getApkInfo(packageName: String): MediaCustomDownloaderCallBackInfo? = bridge.getApkInfoMap(packageName)?.let { apkInfoFromMap(it) }

    public fun getApkInfoList(): List<MediaCustomDownloaderCallBackInfo> = bridge.getApkInfoListMap().map { apkInfoFromMap(it) }

    /**
     * 获取设备信息，[isWait] 透传给 bridge 决定是否等待。
     */
    public fun getDeviceInfo(posType: Int, isWait: Boolean): JSONObject? = bridge.getDeviceInfoWait(posType, isWait)

    /**
     * 接收包装参数 [TAGDeviceParams] 的设备信息查询。
     */
    public fun getDeviceInfo(params: TAGDeviceParams): JSONObject? = bridge.getDeviceInfoByParams(
        buildMap {
            put("posType", params.posType)
            put("scene", params.scene)
            put("isSync", params.isSync)
            // loadAdParams is added only when present, so the bridge sees the key absent rather
            // than mapped to null.
            params.getLoadAdParams()?.let { put("loadAdParams", it.toMap()) }
        },
    )

    /** 获取本机已下载 APK 列表。 */
    public fun getDownloadedApkList(context: Context): List<JSONObject> = bridge.getDownloadedApkList(context)

    /** 删除下载任务。 */
    public fun deleteApp(context: Context, taskId: Int): Unit = bridge.deleteApp(context, taskId)

    /**
     * 点击事件。入参 [ad] 为 token；注册 token、上报 click_url 后交给 bridge 执行点击。
     */
    public fun doClick(ad: String, view: View, params: YYBAdActionParams) {
        // The steps run in a fixed order: decode, pos_id check, parse, register, fire click_url,
        // then bridge. A failure in any step before registration stops everything after it.
        val decoded = decodeAd(ad, "doClick") ?: return
        if (decoded.posId.isEmpty()) {
            YYBAdLog.e(TAG, "doClick: pos_id missing in token, abort")
            return
        }
        val adJson = parseSingleAdJson(decoded.amsResponse, decoded.posId, "doClick") ?: return
        // 把 token 以 (packageName, token) 注册到 AdTokenRegistry，供按包名反查。
        registerTokenByAdJson(adJson, ad, "doClick")
        fireTrackingUrl("click", decoded.clickUrl)
        bridge.doClickByJson(adJson, decoded.posId, view, params.toMap())
    }

    /**
     * 曝光事件。入参 [ad] 为 token；注册 token、上报 show_url 后交给 bridge 触发曝光。
     */
    public fun onExposure(ad: String, view: View, gap: Long) {
        // This follows the same steps as the token doClick, but fires show_url and calls
        // onExposureByJson with gap.
        val decoded = decodeAd(ad, "onExposure") ?: return
        if (decoded.posId.isEmpty()) {
            YYBAdLog.e(TAG, "onExposure: pos_id missing in token, abort")
            return
        }
        val adJson = parseSingleAdJson(decoded.amsResponse, decoded.posId, "onExposure") ?: return
        registerTokenByAdJson(adJson, ad, "onExposure")
        fireTrackingUrl("show", decoded.showUrl)
        bridge.onExposureByJson(adJson, decoded.posId, view, gap)
    }

    /** 曝光事件：入参 ad 为 [YYBAd] 封装对象，转 native ref 下传。 */
    public fun onExposure(ad: YYBAd, view: View, gap: Long) {
        // A YYBAd without a native ref is dropped with an error log. No token registration or
        // tracking URL applies on this path.
        val nativeAd = ad.nativeRef ?: run {
            YYBAdLog.e(TAG, "onExposure: YYBAd has no native ref, abort")
            return
        }
        bridge.onExposure(nativeAd, view, gap)
    }

    /** 曝光事件（扩展 params 版）：入参 ad 为 [YYBAd] 封装对象，转 native ref 下传。 */
    public fun onExposure(ad: YYBAd, view: View, gap: Long, params: YYBAdActionParams) {
        // This is the same native ref check as the plain YYBAd overload, but the params map goes
        // to onExposureExt.
        val nativeAd = ad.nativeRef ?: run {
            YYBAdLog.e(TAG, "onExposure: YYBAd has no native ref, abort")
            return
        }
        bridge.onExposureExt(nativeAd, view, gap, params.toMap())
    }

    /** 点击事件（YYBAd / YYBAdActionParams 版）：入参 ad 为 [YYBAd] 封装对象，转 native ref 下传。 */
    public fun doClick(ad: YYBAd, view: View, params: YYBAdActionParams) {
        // The click is forwarded through the native ref only, with no registry entry and no
        // click_url GET.
        val nativeAd = ad.nativeRef ?: run {
            YYBAdLog.e(TAG, "doClick: YYBAd has no native ref, abort")
            return
        }
        bridge.doClick(nativeAd, view, params.toMap())
    }

    /** 触发安装流程。 */
    public fun installApp(context: Context, taskId: Int): Unit = bridge.installApp(context, taskId)

    /**
     * 曝光事件（ad token 版，YYBAdActionParams 扩展）。入参 [ad] 为 token；
     * 注册 token、上报 show_url 后交给 bridge 触发曝光。
     */
    public fun onExposure(ad: String, view: View, gap: Long, params: YYBAdActionParams) {
        // This follows the same steps as the three-argument token onExposure, ending in
        // onExposureByJsonExt with the params map.
        val decoded = decodeAd(ad, "onExposure") ?: return
        if (decoded.posId.isEmpty()) {
            YYBAdLog.e(TAG, "onExposure: pos_id missing in token, abort")
            return
        }
        val adJson = parseSingleAdJson(decoded.amsResponse, decoded.posId, "onExposure") ?: return
        registerTokenByAdJson(adJson, ad, "onExposure")
        fireTrackingUrl("show", decoded.showUrl)
        bridge.onExposureByJsonExt(adJson, decoded.posId, view, gap, params.toMap())
    }

    // ---------- 上报 tracking URL ----------

    /** 上报 download_url，入参为 ad token。 */
    public fun reportDownload(ad: String) {
        // The amsResponse is not parsed and the token is not registered here. decodeAd still
        // requires a non-empty ams_response, though, and a token without one fires nothing.
        val decoded = decodeAd(ad, "reportDownload") ?: return
        YYBAdLog.i(TAG, "reportDownload: posId=${decoded.posId}, downloadUrl=${decoded.downloadUrl}")
        fireTrackingUrl("download", decoded.downloadUrl)
    }

    /** 上报 install_url，入参为 ad token。 */
    public fun reportInstall(ad: String) {
        // This mirrors reportDownload, but fires install_url.
        val decoded = decodeAd(ad, "reportInstall") ?: return
        YYBAdLog.i(TAG, "reportInstall: posId=${decoded.posId}, installUrl=${decoded.installUrl}")
        fireTrackingUrl("install", decoded.installUrl)
    }

    /**
     * 上报 click_url，入参为 token：注册 token 后在后台 GET click_url。
     */
    internal fun reportClickInternal(ad: String) {
        // This runs the same steps as the token doClick up to the click_url GET, but makes no
        // bridge call.
        val decoded = decodeAd(ad, "reportClickInternal") ?: return
        if (decoded.posId.isEmpty()) {
            YYBAdLog.e(TAG, "reportClickInternal: pos_id missing in token, abort")
            return
        }
        val adJson = parseSingleAdJson(decoded.amsResponse, decoded.posId, "reportClickInternal") ?: return
        registerTokenByAdJson(adJson, ad, "reportClickInternal")
        fireTrackingUrl("click", decoded.clickUrl)
    }

    /**
     * 上报 show_url，入参为 token：注册 token 后在后台 GET show_url。
     */
    internal fun reportExposureInternal(ad: String) {
        // This runs the same steps as the token onExposure up to the show_url GET, but makes no
        // bridge call.
        val decoded = decodeAd(ad, "reportExposureInternal") ?: return
        if (decoded.posId.isEmpty()) {
            YYBAdLog.e(TAG, "reportExposureInternal: pos_id missing in token, abort")
            return
        }
        val adJson = parseSingleAdJson(decoded.amsResponse, decoded.posId, "reportExposureInternal") ?: return
        registerTokenByAdJson(adJson, ad, "reportExposureInternal")
        fireTrackingUrl("show", decoded.showUrl)
    }

    /** Map → MediaCustomDownloaderCallBackInfo 字段逐一透传，类型不符或缺失时取默认值。 */
    private fun apkInfoFromMap(map: Map<String, Any?>): MediaCustomDownloaderCallBackInfo = MediaCustomDownloaderCallBackInfo().apply {
        // The as? casts match exact runtime types only. For example, a totalSize stored as Int 100
        // fails the Long cast and becomes 0L, and a progress stored as Long becomes 0.
        taskId = map["taskId"] as? String ?: ""
        pkgName = map["pkgName"] as? String ?: ""
        progress = map["progress"] as? Int ?: 0
        totalSize = map["totalSize"] as? Long ?: 0L
        status = map["status"] as? Int ?: 0
        eCode = map["eCode"] as? Int ?: 0
        eMsg = map["eMsg"] as? String ?: ""
        iconUrl = map["iconUrl"] as? String ?: ""
        appName = map["appName"] as? String ?: ""
        // extInfo is the only field left null when absent or of another type; every other field
        // gets an empty string or zero.
        extInfo = map["extInfo"] as? JSONObject
    }
}
