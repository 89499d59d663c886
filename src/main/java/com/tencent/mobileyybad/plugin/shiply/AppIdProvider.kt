/*
 * Looks up this host app's appId in a remote ResHub configuration and caches it in memory and in
 * SharedPreferences. fetchAppId first checks the cache through getCachedAppId and returns a hit at
 * once. On a miss it uses the fetching flag so only one remote load runs at a time. It then
 * initializes ResHub and loads the config. handleSuccess reads the downloaded JSON file, picks the
 * entry keyed by the host packageName and writes it to both caches. Each exit path clears the
 * fetching flag (after a fetch has started) and reports through the callback.
 */
package com.tencent.mobileyybad.plugin.shiply

import android.app.Application
import android.content.Context
import com.tencent.mobileyybad.comm.log.YYBAdLog
import com.tencent.rdelivery.reshub.api.IRes
import com.tencent.rdelivery.reshub.api.IResCallback
import com.tencent.rdelivery.reshub.api.IResHub
import com.tencent.rdelivery.reshub.api.IResLoadError
import com.tencent.rdelivery.reshub.api.TargetType
import com.tencent.rdelivery.reshub.core.ResHubCenter
import org.json.JSONObject
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 宿主 appId 拉取器（基于 Shiply ResHub）
 *
 * 通过 ams_ad_appid_config 配置项获取宿主 App 的 appId。
 * SDK 在使用时以当前宿主的 packageName 作为 key，
 * 从 ResHub 返回的 JSON 中取出对应的 appId。
 *
 * ## 使用方式
 * ```kotlin
 * AppIdProvider.fetchAppId(context, object : AppIdProvider.AppIdCallback {
 *     override fun onResult(appId: String?, error: Throwable?) {
 *         if (appId != null) {
 *             // 使用 appId
 *         }
 *     }
 * })
 * ```
 *
 * ## 缓存策略
 * - 拉取成功的 appId 会写入 SharedPreferences 持久化缓存
 * - 下次调用时优先返回缓存，避免重复拉取
 */
object AppIdProvider {

    private const val TAG = "YYBAd-AppIdProvider"
    private const val LOG_PREFIX = "Shiply/AppId"

    /** appId 缓存 SP key */
    private const val SP_NAME = "yyb_ad_appid_cache"
    /**
     * The stored value is not tied to a packageName, so a later cache hit is returned without
     * consulting the remote config again.
     */
    private const val SP_KEY_APPID = "cached_appid"

    /** 是否正在拉取中（防止并发重复拉取） */
    private val fetching = AtomicBoolean(false)

    /** 内存缓存 */
    @Volatile
    private var cachedAppId: String? = null

    /**
     * appId 拉取结果回调
     */
    interface AppIdCallback {
        /**
         * @param appId 拉取到的 appId，失败时为 null
         * @param error 失败时的异常信息，成功时为 null
         */
        fun onResult(appId: String?, error: Throwable?)
    }

    /**
     * 拉取宿主 App 的 appId
     *
     * 优先读取缓存，如果缓存不存在则通过 ResHub 拉取远端配置。
     *
     * @param context 宿主 Application/Activity Context
     * @param callback 拉取结果回调
     */
    fun fetchAppId(context: Context, callback: AppIdCallback) {
        // Using the application context lets the Application cast below succeed for Activity
        // callers, and SharedPreferences are opened on the process-wide context.
        val appContext = context.applicationContext

        // 1. 优先读取缓存
        val cached = getCachedAppId(appContext)
        // A blank cached value counts as a miss and falls through to a remote fetch.
        if (!cached.isNullOrBlank()) {
            YYBAdLog.i(TAG, "$LOG_PREFIX fetchAppId: HIT cache -> $cached")
            callback.onResult(cached, null)
            return
        }

        // 2. 防并发重复拉取
        if (!fetching.compareAndSet(false, true)) {
            // A second caller during a fetch gets an immediate error instead of waiting for the
            // running fetch, so it must retry or read the cache later.
            YYBAdLog.w(TAG, "$LOG_PREFIX fetchAppId: SKIP (another fetch in progress)")
            callback.onResult(null, IllegalStateException("fetch in progress"))
            return
        }

        // 3. 获取当前宿主包名
        val packageName = appContext.packageName
        YYBAdLog.i(TAG, "$LOG_PREFIX fetchAppId: BEGIN for packageName=$packageName")

        // 4. 通过 ResHub 拉取远端配置
        val application = appContext as? Application
        if (application == null) {
            // Reset before returning, because otherwise the flag would stay set and every later
            // fetch would be skipped.
            fetching.set(false)
            val error = IllegalStateException("appContext is NOT Application")
            YYBAdLog.e(TAG, "$LOG_PREFIX fetchAppId: ABORT - ${error.message}")
            callback.onResult(null, error)
            return
        }

        try {
            // These host details are gathered only to pass into ensureResHubInitialized below,
            // which runs before the ResHub instance is requested.
            val hostAppVersion = ShiplyUtils.resolveHostAppVersion(application)
            val deviceId = ShiplyUtils.resolveDeviceId(application)
            val isDebuggable = ShiplyUtils.isDebuggable(application)
            val variants = ShiplyUtils.buildExtraVariants()

            ReshubShiplyService.ensureResHubInitialized(
                application = application,
                hostAppVersion = hostAppVersion,
                deviceId = deviceId,
                isRdmTest = isDebuggable,
                extraVariants = variants
            )

            val resHub: IResHub? = ResHubCenter.getResHub(
                "YOUR_SHIPLY_APP_ID",
                "YOUR_SHIPLY_APP_KEY",
                TargetType.AndroidApp,
                "online"
            )

            if (resHub == null) {
                fetching.set(false)
                val error = IllegalStateException("ResHub instance is null")
                YYBAdLog.e(TAG, "$LOG_PREFIX fetchAppId: ABORT - ${error.message}")
                callback.onResult(null, error)
                return
            }

            // The fetching flag stays true from here until onComplete or the catch block below
            // clears it.
            resHub.loadLatest("ams_ad_appid_config", object : IResCallback {
                override fun onProgress(progress: Float) {
                    // 无需处理进度
                }

                override fun onComplete(isSuccess: Boolean, result: IRes?, error: IResLoadError) {
                    // Cleared before parsing, so the flag does not depend on whether handleSuccess
                    // succeeds.
                    fetching.set(false)

                    // 只要返回了资源（即使拉取失败），就尝试解析本地配置
                    if (result == null) {
                        // A null error message is logged as an empty string.
                        val msg = error.message() ?: ""
                        val code = error.code()
                        YYBAdLog.e(TAG, "$LOG_PREFIX fetchAppId: FAIL [errCode=$code, errMsg=$msg]")
                        callback.onResult(null, RuntimeException("fetch appId config failed: code=$code, msg=$msg"))
                        return
                    }

                    // isSuccess is not checked, so any returned resource goes on to be parsed,
                    // even from a failed load.
                    handleSuccess(appContext, packageName, result, callback)
                }
            })
        } catch (e: Throwable) {
            // Catches anything thrown synchronously while resolving host info, initializing,
            // getting the hub or registering the load.
            fetching.set(false)
            YYBAdLog.e(TAG, "$LOG_PREFIX fetchAppId: exception", e)
            callback.onResult(null, e)
        }
    }

    /**
     * 处理拉取成功后的配置解析
     *
     * ResHub 的 localPath 指向已下载到本地的配置文件（JSON 格式），
     * 内容为 { "packageName1": "appId1", "packageName2": "appId2", ... }
     *
     * SDK 以当前宿主的 packageName 作为 key，取出对应的 appId。
     */
    private fun handleSuccess(
        context: Context,
        packageName: String,
        res: IRes,
        callback: AppIdCallback
    ) {
        val localPath = res.localPath
        // A resource without a local file path cannot be parsed, so the call ends with an error
        // and nothing is cached.
        if (localPath.isNullOrBlank()) {
            YYBAdLog.e(TAG, "$LOG_PREFIX handleSuccess: localPath is empty")
            callback.onResult(null, IllegalStateException("appId config localPath is empty"))
            return
        }

        try {
            val configFile = File(localPath)
            // A missing or unreadable file is reported as an error rather than passed on to
            // readText, which would throw.
            if (!configFile.exists() || !configFile.canRead()) {
                YYBAdLog.e(TAG, "$LOG_PREFIX handleSuccess: file invalid [path=$localPath]")
                callback.onResult(null, IllegalStateException("appId config file invalid"))
                return
            }

            val configJson = configFile.readText(Charsets.UTF_8)
            // Malformed JSON makes this constructor throw, and the catch block below turns that
            // into a callback error.
            val jsonObject = JSONObject(configJson)

            // 以 packageName 作为 key 取出对应的 appId
            val appId = jsonObject.optString(packageName, "")
            // For example, with config {"com.example.host":"123"} and packageName com.example.host
            // the result is "123". An absent key yields the "" default and takes this branch.
            if (appId.isNullOrBlank()) {
                // 未找到对应 packageName 的 appId，输出所有 key 用于调试日志
                val allKeys = jsonObject.keys().asSequence().toList()
                // The available keys are logged so a packageName mismatch can be spotted against
                // the config contents.
                YYBAdLog.e(TAG, "$LOG_PREFIX handleSuccess: packageName=$packageName NOT found in config. Available keys: $allKeys")
                callback.onResult(null, IllegalStateException("appId not found for packageName=$packageName"))
                return
            }

            // 缓存到内存 + SP
            cachedAppId = appId
            // The memory cache is set first, so getCachedAppId sees the value at once even while
            // apply() writes the preference asynchronously.
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(SP_KEY_APPID, appId)
                .apply()

            YYBAdLog.i(TAG, "$LOG_PREFIX handleSuccess: packageName=$packageName -> appId=$appId (cached)")
            callback.onResult(appId, null)
        } catch (e: Throwable) {
            // Covers file read and JSON errors. No cache is written in that case.
            YYBAdLog.e(TAG, "$LOG_PREFIX handleSuccess: parse config failed", e)
            callback.onResult(null, e)
        }
    }

    /**
     * 从 SharedPreferences 读取缓存的 appId
     *
     * @param context Context（非 null 时会使用其 applicationContext）
     * @return 缓存的 appId，未缓存时返回 null
     */
    fun getCachedAppId(context: Context?): String? {
        // 优先内存缓存
        cachedAppId?.let { return it }

        // 回退到 SP 缓存
        if (context != null) {
            // The cached appId is read here only when the memory cache was empty on entry.
            val sp = context.applicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            val cached = sp.getString(SP_KEY_APPID, null)
            if (!cached.isNullOrBlank()) {
                // Copying the value into memory lets later calls skip the SharedPreferences read.
                cachedAppId = cached  // 回写内存
                YYBAdLog.i(TAG, "$LOG_PREFIX getCachedAppId: restored from SP -> $cached")
                return cached
            }
        }

        // Reached only when neither cache had a value on entry, so this is null unless another
        // thread stored an appId in the meantime.
        return cachedAppId
    }
}
