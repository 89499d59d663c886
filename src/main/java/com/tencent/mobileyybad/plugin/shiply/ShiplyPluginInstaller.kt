/*
 * Installs a plugin APK into the running app. It picks a ShiplyPluginService, asks it for the
 * latest plugin file, and copies that file into a private directory with its write bit removed. It
 * then injects the copy into the host class loader and native library path, registers a plugin
 * class loader with YYBAdPluginManager, and confirms the result by loading one known class.
 * Control runs install → resolveService → fetchLatestPlugin, and everything after the fetch
 * happens inside the service's callback. The volatile service field is shared by
 * setShiplyPluginService and resolveService, and the installing flag stops a second fetch from
 * starting while one is pending.
 */
package com.tencent.mobileyybad.plugin.shiply

import android.app.Application
import android.content.Context
import com.tencent.mobileyybad.comm.log.YYBAdLog
import com.tencent.mobileyybad.plugin.DefaultDexPluginClassLoader
import com.tencent.mobileyybad.plugin.HostClassLoaderInjector
import com.tencent.mobileyybad.plugin.HostNativeLibraryInjector
import com.tencent.mobileyybad.plugin.YYBAdPluginManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Declared as an object, so the cached service and the installing flag are shared by every caller
 * in the process.
 */
internal object ShiplyPluginInstaller {

    /**
     * Every message is logged under TAG with this text in front of it, so one search finds the
     * whole install trail.
     */
    private const val LOG_PREFIX = "Shiply/Installer"

    /** 隔离后的 APK 落盘目录名，位于 [android.content.Context.getDir] 之下。 */
    private const val ISOLATED_APK_DIR_NAME = "yyb_ad_plugin_iso"

    /** 隔离后的 APK 文件名。 */
    private const val ISOLATED_APK_FILE_NAME = "plugin_iso.apk"

    /** 记录"当前隔离 APK 对应的源 APK 指纹"的小文件，指纹一致时跳过拷贝。 */
    private const val ISOLATED_APK_STAMP_NAME = ".stamp"

    /**
     * 所有内部日志统一使用的 TAG，消息正文以 `"Shiply/Installer xxx"` 为前缀。
     */
    private const val TAG = "YYBAd-ShiplyInstaller"

    /** 外部注入或解析后缓存的 [ShiplyPluginService]。 */
    @Volatile
    private var service: ShiplyPluginService? = null

    /** 正在下载/注入的标记，防止并发调用。 */
    private val installing = AtomicBoolean(false)

    /**
     * 把原始 APK 拷贝一份到应用私有目录，并尽量去掉其写权限。
     *
     * 成功时返回隔离拷贝；失败时返回原始 [originalApk]（不抛异常）。
     */
    private fun ensureIsolatedApkCopy(context: Context, originalApk: File): File {
        // The whole copy runs inside one try. Any I/O or permission error drops to the catch,
        // which hands back the original file instead of throwing.
        return try {
            // getDir creates the directory when it is missing and returns the same private path on
            // every call.
            val dir = context.getDir(ISOLATED_APK_DIR_NAME, Context.MODE_PRIVATE)
            // The copy always goes to the same fixed name, so only one isolated copy exists at a
            // time and each new source replaces it.
            val dst = File(dir, ISOLATED_APK_FILE_NAME)
            val stampFile = File(dir, ISOLATED_APK_STAMP_NAME)
            // The fingerprint is modification time plus size. For example, a source with mtime
            // 1000 and length 2048 gives "1000#2048". A different file with the same length but a
            // new mtime does not match, and is copied again.
            val originalStamp = "${originalApk.lastModified()}#${originalApk.length()}"

            // All four checks must pass for a hit. If the stamp cannot be read, runCatching yields
            // null, which never equals the fingerprint, so the file is copied again.
            val cacheHit = dst.exists()
                && dst.length() == originalApk.length()
                && stampFile.exists()
                && runCatching { stampFile.readText() }.getOrNull() == originalStamp

            if (cacheHit) {
                // 指纹一致：跳过拷贝，仅再确保一次只读
                ensureReadOnly(dst)
                YYBAdLog.i(TAG, "$LOG_PREFIX ensureIsolatedApkCopy: SKIP copy (stamp matched) -> ${dst.absolutePath}")
                // This return leaves the function directly from inside the try, so the cached copy
                // is used without touching the directory.
                return dst
            }

            // 清掉目录里的旧文件（包括隔离 APK 和 stamp）
            dir.listFiles()?.forEach { file ->
                runCatching {
                    // Restores the owner's write bit, which ensureReadOnly removed earlier, before
                    // deleting. runCatching keeps one stuck file from stopping the loop.
                    if (!file.canWrite()) file.setWritable(true, true)
                    // The stamp is deleted along with the APK. If the copy below fails partway, no
                    // stamp is left behind, and the next call cannot mistake the partial file for
                    // a hit.
                    file.delete()
                }
            }

            val startTime = System.currentTimeMillis()
            // use closes both streams even when copyTo throws, and the throw then falls through to
            // the fallback.
            FileInputStream(originalApk).use { input ->
                FileOutputStream(dst).use { output ->
                    input.copyTo(output)
                }
            }
            // 记录指纹
            stampFile.writeText(originalStamp)
            // The stamp is written before the write bit is cleared. The stamp file itself stays
            // writable, so later calls can overwrite it.
            ensureReadOnly(dst)
            val costMs = System.currentTimeMillis() - startTime
            YYBAdLog.i(
                TAG,
                "$LOG_PREFIX ensureIsolatedApkCopy: COPY OK in ${costMs}ms " +
                    "[size=${dst.length()}B, canWrite=${dst.canWrite()}, dst=${dst.absolutePath}]"
            )
            dst
        } catch (t: Throwable) {
            YYBAdLog.e(
                TAG,
                "$LOG_PREFIX ensureIsolatedApkCopy: FAILED, fallback to original apk. " +
                    "Android 13+ 上可能仍会抛 dex 多 ClassLoader 注册错误.",
                t
            )
            // The caller gets the source file back and cannot tell it apart from a copy except
            // through this log.
            originalApk
        }
    }

    /** 尝试移除 [file] 的写权限；尽力而为，失败仅记录日志，不影响主流程。 */
    private fun ensureReadOnly(file: File) {
        // setWritable(false, false) clears the write bit for all users, not only the owner. A
        // thrown exception is turned into false rather than propagated.
        val ok = runCatching { file.setWritable(false, false) }.getOrDefault(false)
        // Both signals are checked, because the call can report success while canWrite still
        // returns true. Either case is only logged, never thrown.
        if (!ok || file.canWrite()) {
            YYBAdLog.e(
                TAG,
                "$LOG_PREFIX ensureReadOnly: failed to remove writable bit on ${file.absolutePath}, " +
                    "canWrite=${file.canWrite()}. Android 14+ may reject this dex."
            )
        }
    }

    @JvmStatic
    internal fun setShiplyPluginService(service: ShiplyPluginService) {
        // Replaces any cached service, including one resolveService built earlier. It takes effect
        // on the next install.
        this.service = service
    }

    /**
     * Returns at once. The outcome arrives later through callback, which may be null, and every
     * path calls onResult once: true with a null error, or false with an exception.
     */
    @JvmStatic
    fun install(context: Context, callback: InstallCallback?) {
        val installStartedAt = System.currentTimeMillis()
        // If the plugin manager is already ready, success is reported without resolving a service
        // or fetching anything.
        if (com.tencent.mobileyybad.plugin.YYBAdPluginManager.isReady) {
            YYBAdLog.i(TAG, "$LOG_PREFIX install: SKIP (already ready)")
            callback?.onResult(true, null)
            return
        }
        YYBAdLog.i(TAG, "$LOG_PREFIX install: BEGIN")

        // A null result means there is no injected service, no usable debug asset, and no service
        // that could be built. The installing flag is left untouched in this case.
        val finalService = resolveService(context) ?: run {
            YYBAdLog.e(
                TAG,
                "$LOG_PREFIX install: ABORT - ShiplyPluginService unavailable: " +
                    "builtin ReshubShiplyService init failed and no debug-only assets/yyb_ad_plugin.apk found."
            )
            callback?.onResult(
                false,
                IllegalStateException(
                    "ShiplyPluginService unavailable: builtin ReshubShiplyService init failed " +
                        "and no debug-only assets/yyb_ad_plugin.apk found."
                )
            )
            return
        }

        // Only the caller that flips false to true goes on. Later calls get an "install in
        // progress" error until onSuccess or onFailure resets the flag.
        if (!installing.compareAndSet(false, true)) {
            YYBAdLog.w(TAG, "$LOG_PREFIX install: SKIP (another installation in progress)")
            callback?.onResult(false, IllegalStateException("install in progress"))
            return
        }
        YYBAdLog.i(TAG, "$LOG_PREFIX install: -> fetchLatestPlugin via ${finalService.javaClass.simpleName}")
        val fetchStartedAt = System.currentTimeMillis()
        // The anonymous callback captures only the application context, not the context the caller
        // passed in.
        val appContext = context.applicationContext
        // If the service never calls either callback method, installing stays true and every later
        // install is refused.
        finalService.fetchLatestPlugin(object : ShiplyPluginService.Callback {
            override fun onSuccess(pluginFile: File, version: String) {
                // The flag is cleared on entry, so it guards only the fetch, not the copy,
                // injection and registration that follow.
                installing.set(false)
                val fetchCostMs = System.currentTimeMillis() - fetchStartedAt
                try {
                    val exists = pluginFile.exists()
                    val readable = pluginFile.canRead()
                    // A size of -1 in the log marks a file that does not exist.
                    val size = if (exists) pluginFile.length() else -1L
                    val writable = if (exists) pluginFile.canWrite() else false
                    YYBAdLog.i(
                        TAG,
                        "$LOG_PREFIX install/onSuccess: fetched in ${fetchCostMs}ms, version=$version, " +
                            "file=${pluginFile.absolutePath}, exists=$exists, readable=$readable, " +
                            "writable=$writable, size=${size}B"
                    )
                    // A missing or unreadable file fails here, before any copy or injection.
                    if (!exists || !readable) {
                        val err = IllegalStateException(
                            "plugin file invalid: $pluginFile (exists=$exists, readable=$readable, size=$size)"
                        )
                        YYBAdLog.e(TAG, "$LOG_PREFIX install: file invalid", err)
                        callback?.onResult(false, err)
                        return
                    }

                    // 把原始 APK 拷贝一份到私有隔离目录，再交给后续注入
                    val isolatedFile = ensureIsolatedApkCopy(appContext, pluginFile)

                    val injectStartedAt = System.currentTimeMillis()
                    // The injection result is only logged. A false here does not stop the install,
                    // and the probe below decides the final outcome.
                    val injected = HostClassLoaderInjector.inject(appContext, isolatedFile)
                    val injectCostMs = System.currentTimeMillis() - injectStartedAt
                    if (injected) {
                        YYBAdLog.i(TAG, "$LOG_PREFIX install: inject host classLoader OK in ${injectCostMs}ms")
                    } else {
                        YYBAdLog.w(
                            TAG,
                            "$LOG_PREFIX install: inject host classLoader FAILED in ${injectCostMs}ms; " +
                                "Activity classes from plugin may NOT be loadable."
                        )
                    }

                    // 把插件 APK 的 native 库目录注入 Host classLoader
                    val nativeStartedAt = System.currentTimeMillis()
                    // As with the class loader step, a failed native injection is logged and the
                    // install goes on.
                    val nativeInjected = HostNativeLibraryInjector.inject(appContext, isolatedFile)
                    val nativeCostMs = System.currentTimeMillis() - nativeStartedAt
                    if (nativeInjected) {
                        YYBAdLog.i(TAG, "$LOG_PREFIX install: inject native library dir OK in ${nativeCostMs}ms")
                    } else {
                        YYBAdLog.w(
                            TAG,
                            "$LOG_PREFIX install: inject native library dir FAILED in ${nativeCostMs}ms; " +
                                "loadLibrary 可能无法命中插件 so，m10/m11 等会拿不到。"
                        )
                    }

                    val registerStartedAt = System.currentTimeMillis()
                    // The loader is built over the isolated copy, or over the original file if the
                    // copy fell back.
                    val pluginLoader = DefaultDexPluginClassLoader.create(appContext, isolatedFile)
                    // 版本号为占位值（"asset-builtin" 或空串）时，改用插件 APK 内的 versionName 注册
                    val effectiveVersion = resolveEffectiveVersion(appContext, pluginFile, version)
                    // The versionName is read from the original file, not the copy, and is used
                    // only in logs.
                    val apkVersionName = readApkVersionName(appContext, pluginFile)
                    // The loader is registered before the probe runs, so the failure branch below
                    // must unregister it to undo the step.
                    YYBAdPluginManager.registerClassLoader(pluginLoader, effectiveVersion)
                    val registerCostMs = System.currentTimeMillis() - registerStartedAt

                    // self-check：注入后必须真的能 loadClass 到一个插件类；若失败，按失败处理。
                    val probeClass = "com.tencent.mobileyybad.plugin.main.setting.GlobalSettingFactory"
                    // The probe goes through pluginLoader directly, not through the manager. A
                    // null result counts as failure.
                    val loadedClass = pluginLoader.loadClass(probeClass)
                    if (loadedClass != null) {
                        val totalCostMs = System.currentTimeMillis() - installStartedAt
                        YYBAdLog.i(
                            TAG,
                            "$LOG_PREFIX install: SUCCESS " +
                                "[version=$effectiveVersion(raw=$version, apk=$apkVersionName), " +
                                "total=${totalCostMs}ms, " +
                                "fetch=${fetchCostMs}ms, inject=${injectCostMs}ms, native=${nativeCostMs}ms, " +
                                "register=${registerCostMs}ms, probe=${loadedClass.name}]"
                        )
                        // The banner is logged only after the probe succeeds.
                        logVersionBanner(apkVersionName, version)
                        callback?.onResult(true, null)
                    } else {
                        val totalCostMs = System.currentTimeMillis() - installStartedAt
                        val err = IllegalStateException(
                            "plugin classLoader self-check FAILED: cannot loadClass($probeClass); "
                                + "host injection probably did not take effect, see prior YYBAd-CLInjector / YYBAd-DexClassLoader logs."
                        )
                        YYBAdLog.e(
                            TAG,
                            "$LOG_PREFIX install: FAIL [self-check, total=${totalCostMs}ms, " +
                                "fetch=${fetchCostMs}ms, inject=${injectCostMs}ms, native=${nativeCostMs}ms, " +
                                "register=${registerCostMs}ms]",
                            err
                        )
                        // 撤销已注册的 classLoader
                        YYBAdPluginManager.unregisterClassLoader()
                        // The loader was unregistered just above, before the error is reported.
                        callback?.onResult(false, err)
                    }
                } catch (t: Throwable) {
                    // Any throwable from the copy, the injectors, loader creation, registration or
                    // the probe ends here and is reported as a failure.
                    YYBAdLog.e(TAG, "$LOG_PREFIX install: register classLoader FAILED", t)
                    callback?.onResult(false, t)
                }
            }

            // The fetch failed, so no copy or injection was attempted. The code and message are
            // wrapped into a RuntimeException for the caller.
            override fun onFailure(errorCode: Int, msg: String?) {
                installing.set(false)
                val fetchCostMs = System.currentTimeMillis() - fetchStartedAt
                val totalCostMs = System.currentTimeMillis() - installStartedAt
                val err = RuntimeException("Shiply fetch plugin failed, code=$errorCode, msg=$msg")
                YYBAdLog.e(
                    TAG,
                    "$LOG_PREFIX install: FAIL [errCode=$errorCode, errMsg=$msg, " +
                        "fetch=${fetchCostMs}ms, total=${totalCostMs}ms]",
                    err
                )
                callback?.onResult(false, err)
            }
        })
    }

    /**
     * 打印"版本一览"日志。
     */
    private fun logVersionBanner(apkVersionName: String, rawVersion: String) {
        // The SDK fields are fixed text. Only the two plugin version values change between calls.
        YYBAdLog.i(
            TAG,
            "$LOG_PREFIX  YYBAd Version | " +
                "SDK(aar)=8.885.4690023 " +
                "build=2026-07-01 19:53:27 " +
                "git=95ec48af | " +
                "Plugin(apk versionName)=$apkVersionName | " +
                "Plugin(raw)=$rawVersion"
        )
    }

    /** 从插件文件读取 versionName，取不到时返回 "unknown"。 */
    private fun readApkVersionName(context: Context, pluginFile: File): String {
        // getPackageArchiveInfo with flags 0 parses only the archive's package info. A null info,
        // a null or blank versionName, or an exception all give "unknown".
        return try {
            val pm = context.packageManager
            val info = pm.getPackageArchiveInfo(pluginFile.absolutePath, 0)
            info?.versionName?.takeIf { it.isNotBlank() } ?: "unknown"
        } catch (t: Throwable) {
            YYBAdLog.w(TAG, "$LOG_PREFIX readApkVersionName: read APK versionName failed", t)
            "unknown"
        }
    }

    /**
     * [rawVersion] 为占位值 `"asset-builtin"` 或空串时，改用 [pluginFile] 的 `PackageInfo.versionName`；
     * 读不到或读取失败时仍返回 [rawVersion]。
     */
    private fun resolveEffectiveVersion(
        context: Context,
        pluginFile: File,
        rawVersion: String
    ): String {
        // For example, "", "  " and "asset-builtin" all trigger a read from the APK, while "1.2.3"
        // is returned as it is.
        val isPlaceholder = (rawVersion == "asset-builtin") || rawVersion.isBlank()
        if (!isPlaceholder) return rawVersion
        return try {
            val pm = context.packageManager
            val info = pm.getPackageArchiveInfo(pluginFile.absolutePath, 0)
            val apkVersion = info?.versionName
            // A blank versionName counts as missing, and the raw value is kept.
            if (!apkVersion.isNullOrBlank()) {
                YYBAdLog.i(
                    TAG,
                    "$LOG_PREFIX resolveEffectiveVersion: read from APK -> $apkVersion " +
                        "(raw=$rawVersion)"
                )
                apkVersion
            } else {
                YYBAdLog.w(
                    TAG,
                    "$LOG_PREFIX resolveEffectiveVersion: APK versionName is null, fallback raw=$rawVersion"
                )
                rawVersion
            }
        } catch (t: Throwable) {
            YYBAdLog.w(
                TAG,
                "$LOG_PREFIX resolveEffectiveVersion: read APK failed, fallback raw=$rawVersion",
                t
            )
            rawVersion
        }
    }

    /**
     * 解析当前应使用的 [ShiplyPluginService]：
     *
     * 1. 优先使用外部通过 [setShiplyPluginService] 注入的 service；
     * 2. 可调试构建且 assets 下存在 `assets/yyb_ad_plugin.apk` 时，返回 [AssetsShiplyService]；
     * 3. 否则在 applicationContext 为 [Application] 时构造 [ReshubShiplyService]。
     *
     * 返回 null 表示没有可用的 service。
     */
    private fun resolveService(context: Context): ShiplyPluginService? {
        // An injected or previously resolved service always wins. Both later branches store what
        // they build in this same field, so the choice is made once per process.
        service?.let {
            YYBAdLog.i(TAG, "$LOG_PREFIX resolveService: use externally injected service=${it.javaClass.simpleName}")
            return it
        }
        val appContext = context.applicationContext
        val isDebug = ShiplyUtils.isDebuggable(appContext)
        val hasBuiltinAsset = AssetsShiplyService.hasBuiltinAsset(appContext)
        YYBAdLog.i(
            TAG,
            "$LOG_PREFIX resolveService: debuggable=$isDebug, builtinAsset=$hasBuiltinAsset, " +
                "appCtx=${appContext::class.java.simpleName}"
        )

        // Both conditions are required. A non-debuggable build that ships the asset still goes on
        // to ReshubShiplyService.
        if (isDebug && hasBuiltinAsset) {
            YYBAdLog.i(TAG, "$LOG_PREFIX resolveService: -> AssetsShiplyService (debug + assets/yyb_ad_plugin.apk)")
            return AssetsShiplyService(appContext).also { service = it }
        }

        // If applicationContext is not an Application, null is returned and nothing is cached, so
        // the next install tries again.
        val app = appContext as? Application
        if (app == null) {
            YYBAdLog.e(
                TAG,
                "$LOG_PREFIX resolveService: appContext is NOT Application " +
                    "(${appContext::class.java.name}), cannot init ResHub"
            )
            return null
        }
        // Any exception while gathering the inputs or building the service returns null and leaves
        // the cache empty.
        return try {
            val appVersion = ShiplyUtils.resolveHostAppVersion(app)
            val deviceId = ShiplyUtils.resolveDeviceId(app)
            val extraVariants = ShiplyUtils.buildExtraVariants()
            // The device id goes through maskForLog before it reaches the log.
            YYBAdLog.i(
                TAG,
                "$LOG_PREFIX resolveService: build ReshubShiplyService " +
                    "[appId=YOUR_SHIPLY_APP_ID, resKey=ams_ad_plugin_res, hostVer=$appVersion, " +
                    "sdkVer=8.885.4690023, " +
                    "deviceId=${ShiplyUtils.maskForLog(deviceId)}, isRdmTest=$isDebug]"
            )
            // isRdmTest follows the debuggable flag. The built service is cached in also, only
            // after construction succeeds.
            ReshubShiplyService(
                application = app,
                appId = "YOUR_SHIPLY_APP_ID",
                appKey = "YOUR_SHIPLY_APP_SECRET",
                hostAppVersion = appVersion,
                deviceId = deviceId,
                isRdmTest = isDebug,
                pluginResKey = "ams_ad_plugin_res",
                extraVariants = extraVariants
            ).also {
                service = it
                YYBAdLog.i(TAG, "$LOG_PREFIX resolveService: -> ReshubShiplyService ready")
            }
        } catch (t: Throwable) {
            YYBAdLog.e(TAG, "$LOG_PREFIX resolveService: build builtin ReshubShiplyService FAILED", t)
            null
        }
    }

    /**
     * A fun interface, so a Kotlin lambda can be passed as the callback.
     */
    fun interface InstallCallback {
        fun onResult(success: Boolean, error: Throwable?)
    }
}
