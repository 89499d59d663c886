/*
 * Fetches the latest plugin resource through ResHub and hands the caller a readable local file
 * plus its version string, or an error code. The constructor initializes the process-wide ResHub
 * once. The first call to getResHub builds the hub instance and keeps it. fetchLatestPlugin lets
 * one request run at a time, using the running flag, and resets the timing and progress state for
 * that request. handleLoadResult then picks success, cache fallback or failure. deliverSuccess
 * checks the file and makes it read-only before calling onSuccess.
 */
package com.tencent.mobileyybad.plugin.shiply

import android.app.Application
import android.content.Context
import com.tencent.mobileyybad.comm.log.YYBAdLog
import com.tencent.rdelivery.dependencyimpl.HttpsURLConnectionNetwork
import com.tencent.rdelivery.dependencyimpl.SystemLog
import com.tencent.rdelivery.reshub.api.IRes
import com.tencent.rdelivery.reshub.api.IResCallback
import com.tencent.rdelivery.reshub.api.IResHub
import com.tencent.rdelivery.reshub.api.IResLoadError
import com.tencent.rdelivery.reshub.api.ResHubParams
import com.tencent.rdelivery.reshub.api.TargetType
import com.tencent.rdelivery.reshub.core.ResHubCenter
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * [ShiplyPluginService] 的 ResHub 实现：通过 ResHub 拉取插件资源（默认 `yyb_ad_plugin`）。
 *
 * ## 用法（业务侧）
 *
 * ```
 * val shiply = ReshubShiplyService(
 *     application = application,
 *     appId = "<APP_ID>",
 *     appKey = "<APP_KEY>",
 *     hostAppVersion = helper.getAppVersion(),
 *     deviceId = helper.getDeviceId()
 * )
 * YYBAdRuntimeSdk.init(activity, config, shiply)
 * ```
 *
 * ## 集成说明
 *
 * - 不需要再手动 `ResHubCenter.init`——本类构造时会用传入的 Application
 *   完成一次性初始化（已初始化则跳过）。
 *
 * ## 行为
 *
 * - [fetchLatestPlugin] 调用 `loadLatest(resKey, callback)`，
 *   resKey 由构造参数指定（默认 `yyb_ad_plugin`）；
 * - 回调：
 *   - `success && result != null`：校验本地文件后 `callback.onSuccess(file, version)`
 *   - `!success && result != null && errCode == 1003`：**降级**返回本地缓存
 *   - 其余失败：`callback.onFailure(code, message)`
 * - 一次只允许一个 `fetchLatestPlugin` 在进行，并发请求直接失败返回。
 * - 进度按 10% 分桶，仅在桶变化时输出 info 日志。
 * - 成功拿到 File 后设置文件不可写。
 *
 * @param application      Application ctx（用于初始化 ResHub 与获取 applicationContext）
 * @param appId            ResHub 控制台分配的应用 ID
 * @param appKey           ResHub 控制台分配的应用 Key
 * @param hostAppVersion   宿主 App 当前版本号
 * @param deviceId         设备唯一标识
 * @param pluginResKey     云端资源 key，默认 [DEFAULT_PLUGIN_RES_KEY]
 * @param env              拉取环境，默认 "online"
 */
class ReshubShiplyService @JvmOverloads constructor(
    application: Application,
    private val appId: String,
    private val appKey: String,
    private val hostAppVersion: String,
    private val deviceId: String,
    private val isRdmTest: Boolean = false,
    private val pluginResKey: String = DEFAULT_PLUGIN_RES_KEY,
    private val env: String = "online",
    private val multiProcessMode: Boolean = false,
    /**
     * 额外的自定义 variants 键值对，初始化时透传给 [ResHubParams]。
     */
    private val extraVariants: Map<String, String> = emptyMap(),
) : ShiplyPluginService {

    /**
     * 持有**应用级** Context（`application.applicationContext`）。
     */
    private val appContext: Context = application.applicationContext

    /**
     * True while a loadLatest request is outstanding. It is set by the compareAndSet in
     * fetchLatestPlugin and cleared on the init-failure abort or in onComplete.
     */
    private val running = AtomicBoolean(false)
    /**
     * Wall-clock start of the current fetch. handleLoadResult subtracts it to log the cost;
     * starting at 1000 and completing at 1450 logs 450ms.
     */
    private val fetchStartedAt = AtomicLong(0L)
    /**
     * Last logged 10% progress bucket. It is reset to -1 for each fetch so the first progress
     * report is always logged at info level.
     */
    private val lastProgressBucket = AtomicInteger(-1)

    /**
     * If this init fails, the flag stays false and resHubLazy tries again on its first access.
     */
    init {
        // 构造即初始化 ResHub；失败仅记录日志。
        runCatching {
            ensureResHubInitialized(
                application = application,
                hostAppVersion = hostAppVersion,
                deviceId = deviceId,
                isRdmTest = isRdmTest,
                extraVariants = extraVariants,
                multiProcessMode = multiProcessMode,
            )
        }.onFailure { YYBAdLog.e(TAG, "ensureInitialized in <init> failed", it) }
    }

    /**
     * 一次性初始化 ResHub（已初始化则直接返回）。
     */
    private fun ensureInitialized(application: Application) {
        ensureResHubInitialized(
            application = application,
            hostAppVersion = hostAppVersion,
            deviceId = deviceId,
            isRdmTest = isRdmTest,
            extraVariants = extraVariants,
            multiProcessMode = multiProcessMode,
        )
    }

    /** 取 [IResHub]，第一次访问时附带惰性 init；失败为 null。 */
    private val resHubLazy: Lazy<IResHub?> = lazy {
        // The lazy uses Kotlin's default synchronized mode, so this block runs at most once per
        // instance. If it throws, the null result is cached and later calls return null without
        // retrying.
        runCatching {
            // Repeats the process-wide init in case the constructor attempt failed; once the flag
            // is set, this returns at once.
            ensureInitialized(application)
            ResHubCenter.getResHub(appId, appKey, TargetType.AndroidApp, env)
        }.onFailure { YYBAdLog.e(TAG, "init ResHub failed", it) }.getOrNull()
    }

    /** 取 [IResHub]（首次访问时初始化）。 */
    private fun getResHub(): IResHub? = resHubLazy.value

    /** 对外暴露 ResHub 实例（初始化失败时为 null）。 */
    fun resHub(): IResHub? = getResHub()

    /** 拉取最新插件资源（线程安全；并发请求会被跳过）。 */
    override fun fetchLatestPlugin(callback: ShiplyPluginService.Callback) {
        // Atomic claim: a second caller arriving while a fetch is in progress gets ERR_BUSY (-30)
        // right away, and its callback is never passed to ResHub.
        if (!running.compareAndSet(false, true)) {
            YYBAdLog.w(TAG, "$LOG_PREFIX fetchLatestPlugin: SKIP (another request in progress)")
            callback.onFailure(ERR_BUSY, "another fetch in progress")
            return
        }
        // Reading the hub here may trigger the lazy init on the first fetch, so this call can
        // block.
        val hub = getResHub()
        if (hub == null) {
            // Releases the claim before returning, otherwise every later fetch would be rejected
            // as busy.
            running.set(false)
            YYBAdLog.e(TAG, "$LOG_PREFIX fetchLatestPlugin: ABORT (ResHub init failed)")
            callback.onFailure(ERR_RESHUB_INIT, "ResHub init failed")
            return
        }
        // These shared fields are reset only after the claim is won, so an overlapping request
        // cannot overwrite the timing of the running one.
        fetchStartedAt.set(System.currentTimeMillis())
        lastProgressBucket.set(-1)
        YYBAdLog.i(TAG, "$LOG_PREFIX fetchLatestPlugin: BEGIN loadLatest(resKey=$pluginResKey, env=$env)")

        hub.loadLatest(pluginResKey, object : IResCallback {
            override fun onComplete(isSuccess: Boolean, result: IRes?, error: IResLoadError) {
                // The flag is cleared before any result is delivered. A caller that starts a new
                // fetch from inside onSuccess or onFailure is therefore not rejected as busy.
                running.set(false)
                handleLoadResult(isSuccess, result, error, callback)
            }

            override fun onProgress(progress: Float) {
                // 按 10% 分桶：桶变化时输出 info，否则只输出原始进度的 debug 日志。
                val bucket = (progress * 10).toInt().coerceIn(0, 10)
                // getAndSet swaps the value atomically. Examples: 0.37 gives 3.7, which truncates
                // to bucket 3 and logs "30%"; 0.39 stays in bucket 3 and logs only at debug level;
                // 1.0 gives bucket 10 and logs "100%".
                val prev = lastProgressBucket.getAndSet(bucket)
                if (prev != bucket) {
                    YYBAdLog.i(TAG, "$LOG_PREFIX fetchLatestPlugin/progress: ${bucket * 10}% (resKey=$pluginResKey)")
                } else {
                    YYBAdLog.d(TAG, "$LOG_PREFIX progress raw: $progress")
                }
            }
        })
    }

    // ===== 内部 =====

    private fun handleLoadResult(
        isSuccess: Boolean,
        result: IRes?,
        error: IResLoadError,
        callback: ShiplyPluginService.Callback,
    ) {
        // Cost is measured from fetchStartedAt, which the next fetch overwrites only after this
        // one's flag is cleared.
        val cost = System.currentTimeMillis() - fetchStartedAt.get()
        // Order matters. isSuccess is checked first, so a success with a null result fails with
        // ERR_EMPTY_RESULT (-32) instead of reaching the cache branch. The fallback requires both
        // a non-null result and code 1003. Any other combination goes to onFailure with ResHub's
        // own code.
        when {
            // 标准成功路径
            isSuccess -> {
                if (result == null) {
                    YYBAdLog.e(TAG, "$LOG_PREFIX loadLatest/onComplete: SUCCESS but result is null (cost=${cost}ms)")
                    callback.onFailure(ERR_EMPTY_RESULT, "ResHub success but result is null")
                    return
                }
                YYBAdLog.i(
                    TAG,
                    "$LOG_PREFIX loadLatest/onComplete: SUCCESS in ${cost}ms " +
                        "[resKey=$pluginResKey, version=${result.version}, localPath=${result.localPath}]",
                )
                deliverSuccess(result, callback)
            }

            // 失败但 ResHub 给了一份本地缓存兜底 -> 走成功回调
            result != null && error.code() == ERR_RESHUB_TASK_EMPTY -> {
                YYBAdLog.w(
                    TAG,
                    "$LOG_PREFIX loadLatest/onComplete: FALLBACK to local cache in ${cost}ms " +
                        "[resKey=$pluginResKey, errCode=${error.code()}, errMsg=${error.message().orEmpty()}, " +
                        "cachedVer=${result.version}, cachedPath=${result.localPath}]",
                )
                // The cached result goes through the same path and file checks as a fresh one, so
                // the caller cannot tell the two apart except through the warning log.
                deliverSuccess(result, callback)
            }

            // 其余失败 -> onFailure
            else -> {
                // ResHub's code and message are passed through unchanged; a null message becomes
                // an empty string.
                val code = error.code()
                val message = error.message().orEmpty()
                YYBAdLog.e(
                    TAG,
                    "$LOG_PREFIX loadLatest/onComplete: FAIL in ${cost}ms " +
                        "[resKey=$pluginResKey, errCode=$code, errMsg=$message, hasCache=${result != null}]",
                )
                callback.onFailure(code, message)
            }
        }
    }

    /**
     * Every failure here reports ERR_EMPTY_RESULT (-32), whether the path is missing or the file
     * is unusable. onSuccess is called only with a file that existed and was readable when
     * checked.
     */
    private fun deliverSuccess(res: IRes, callback: ShiplyPluginService.Callback) {
        val path = res.localPath
        val version = res.version.toString()
        // A null, empty or whitespace-only path is rejected before any File is built.
        if (path.isNullOrBlank()) {
            YYBAdLog.e(TAG, "$LOG_PREFIX deliverSuccess: ABORT - localPath is empty (version=$version)")
            callback.onFailure(ERR_EMPTY_RESULT, "ResHub localPath is empty, version=$version")
            return
        }
        val file = File(path)
        // Checks that the file is present and readable by this process; a directory at the path
        // would also pass this check.
        if (!file.exists() || !file.canRead()) {
            YYBAdLog.e(
                TAG,
                "$LOG_PREFIX deliverSuccess: ABORT - file invalid [path=$path, exists=${file.exists()}, " +
                    "readable=${file.canRead()}, version=$version]",
            )
            callback.onFailure(ERR_EMPTY_RESULT, "ResHub local file invalid: $path")
            return
        }
        // 把文件改为只读。
        makeReadOnly(file)
        YYBAdLog.i(
            TAG,
            "$LOG_PREFIX deliverSuccess: OK [version=$version, size=${file.length()}B, " +
                "writable=${file.canWrite()}, file=$path]",
        )
        callback.onSuccess(file, version)
    }

    /**
     * Returns the same file it was given; deliverSuccess ignores the return value.
     */
    private fun makeReadOnly(file: File): File {
        runCatching {
            // 尽力而为：失败只记录日志，不抛异常。
            val ok = file.setWritable(false, false)
            // A false return is only logged, so delivery goes on even when the file is still
            // writable; the following log records the real canWrite state.
            if (!ok) YYBAdLog.w(TAG, "makeReadOnly: setWritable(false) returned false for $file")
            // 可读权限始终保留
            file.setReadable(true, true)
        }.onFailure { YYBAdLog.w(TAG, "makeReadOnly failed for $file", it) }
        // Exceptions such as SecurityException are caught by runCatching above, so this method
        // never throws.
        return file
    }

    companion object {
        private const val TAG = "YYBAd-ReshubShiply"

        const val DEFAULT_PLUGIN_RES_KEY = "yyb_ad_plugin"

        // ResHub Init 配置
        private const val DEFAULT_CONFIG_UPDATE_STRATEGY = 3
        /**
         * Passed to ResHubParams as the configUpdateInterval argument, in seconds.
         */
        private const val DEFAULT_CONFIG_UPDATE_INTERVAL = 3 * 60 * 60  // 10800s = 3h

        /**
         * These negative codes are produced locally. They share the onFailure code space with
         * ResHub's own codes, which are passed through as they are.
         */
        private const val ERR_BUSY = -30
        private const val ERR_RESHUB_INIT = -31
        private const val ERR_EMPTY_RESULT = -32
        /** 失败时仍允许回落到本地缓存的 ResHub 错误码。 */
        private const val ERR_RESHUB_TASK_EMPTY = 1003
        private const val LOG_PREFIX = "Shiply/Reshub"

        /**
         * Shared by every instance in the process. The first successful init fixes hostAppVersion,
         * deviceId, variants and multiProcessMode; later instances built with other values do not
         * re-initialize.
         */
        private val initialized = AtomicBoolean(false)
        private val initLock = Any()

        /**
         * 一次性初始化 ResHub 单例。已经 init 过则直接 return，防止 reinit。
         *
         * @param application   Application（用于初始化 ResHub 及其网络组件）
         * @param extraVariants 自定义 variants，透传到 ResHubParams 构造器。
         */
        @JvmStatic
        internal fun ensureResHubInitialized(
            application: Application,
            hostAppVersion: String,
            deviceId: String,
            isRdmTest: Boolean,
            extraVariants: Map<String, String> = emptyMap(),
            multiProcessMode: Boolean = false,
        ) {
            // A fast path without locking for the common case where init is already done.
            if (initialized.get()) return
            synchronized(initLock) {
                // Second check under the lock, so two threads racing past the fast path call
                // ResHubCenter.init only once.
                if (initialized.get()) return
                val params = ResHubParams(
                    hostAppVersion,                     // appVersion
                    deviceId,                           // deviceId
                    isRdmTest,
                    "res_hub",
                    true,
                    false,
                    "store",
                    extraVariants,                      // variants 自定义维度
                    DEFAULT_CONFIG_UPDATE_STRATEGY,     // configUpdateStrategy
                    DEFAULT_CONFIG_UPDATE_INTERVAL,     // configUpdateInterval (s)
                    multiProcessMode,                   // multiProcessMode
                )
                val t0 = System.currentTimeMillis()
                // If this throws, the flag below is never set and the exception reaches the
                // caller. Both call sites wrap this call in runCatching, so a later call retries.
                ResHubCenter.init(
                    application,
                    params,
                    HttpUrlConnectionDownload(),
                    HttpsURLConnectionNetwork(application),
                    NoOpReshubReport(),
                )
                // The log delegate is set only after init succeeds and is skipped on later calls,
                // like the rest of this block.
                ResHubCenter.setLogDelegate(SystemLog())
                // Set last, inside the lock, so the fast-path read never sees true before ResHub
                // is fully configured.
                initialized.set(true)
                YYBAdLog.i(
                    TAG,
                    "$LOG_PREFIX init: OK in ${System.currentTimeMillis() - t0}ms " +
                        "[hostVer=$hostAppVersion, isRdmTest=$isRdmTest, multiProc=$multiProcessMode, " +
                        "variants=$extraVariants, strategy=$DEFAULT_CONFIG_UPDATE_STRATEGY, " +
                        "interval=${DEFAULT_CONFIG_UPDATE_INTERVAL}s]",
                )
            }
        }
    }
}
