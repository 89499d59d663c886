/*
 * Supplies the plugin apk by copying a bundled asset into app-private storage, with no network
 * access. fetchLatestPlugin is the entry point. It claims the running flag, then queues
 * copyAssetToFiles on a single daemon thread. That method streams the asset into a temporary file,
 * renames it over the target and passes it through makeReadOnly. The result, or the error, goes
 * back through the callback on that worker thread. The running flag is the only state shared
 * across calls, and it allows one copy at a time.
 */
package com.tencent.mobileyybad.plugin.shiply

import android.content.Context
import com.tencent.mobileyybad.comm.log.YYBAdLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 插件下载器（asset-copy 模式）—— [ShiplyPluginService] 的实现类。
 *
 * 不发起网络请求，只把 `assets/<assetName>` 拷贝到 `filesDir/yyb_ad_plugin/yyb_ad_plugin.apk`，
 * 置只读后通过回调交付该文件。
 *
 * ## 工作流
 *
 * ```
 *   assets/yyb_ad_plugin.apk
 *             │
 *             ▼  copy (每次调用都覆盖写一次)
 *   filesDir/yyb_ad_plugin/yyb_ad_plugin.apk
 *             │
 *             ▼  makeReadOnly
 *   callback.onSuccess(plugin File, version)
 * ```
 *
 * - asset 文件名默认 [ASSET_PLUGIN_NAME]，构造时可覆盖
 * - 目标目录 `filesDir/[PLUGIN_DIR_NAME]`，文件名固定 `yyb_ad_plugin.apk`
 */
class AssetsShiplyService @JvmOverloads constructor(
    context: Context,
    private val assetName: String = ASSET_PLUGIN_NAME,
    private val version: String = "asset-builtin",
) : ShiplyPluginService {

    // 1) 使用 applicationContext
    private val appContext: Context = context.applicationContext

    // 2) 单线程 executor，拷贝任务串行执行
    private val executor = Executors.newSingleThreadExecutor { r ->
        Thread(r, "yyb-ad-asset-plugin").apply { isDaemon = true }
    }

    // 3) 是否正在执行（防重入）
    private val running = AtomicBoolean(false)

    /**
     * [fetchLatestPlugin] 的真实任务：在后台线程执行 assets/ → filesDir/yyb_ad_plugin 的拷贝。
     *
     * ## 步骤
     * 1. 解析 `files/yyb_ad_plugin/` 目标目录、`yyb_ad_plugin.apk` 文件名
     * 2. 流复制（64KB buffer 分块写）assets/<name> → 同目录下的 `.tmp` 临时文件
     * 3. 删除旧文件后把临时文件 rename 为目标文件
     * 4. [makeReadOnly] 置只读并返回最终 [File]
     */
    @Throws(IOException::class)
    private fun copyAssetToFiles(): File {
        // The directory and file names are the same on every call, so each copy overwrites the
        // file left by the previous one; the result of mkdirs is not checked, and a missing
        // directory surfaces later as an IOException from FileOutputStream.
        val pluginDir = File(appContext.filesDir, PLUGIN_DIR_NAME)
        if (!pluginDir.exists()) pluginDir.mkdirs()
        // With the constants below this resolves to filesDir/yyb_ad_plugin/yyb_ad_plugin.apk, and
        // the temp file beside it is yyb_ad_plugin.apk.tmp.
        val target = File(pluginDir, "$PLUGIN_DIR_NAME.apk")

        // 1) 先写到 .tmp，再 rename，避免半拷贝态的目标文件
        val tmp = File(pluginDir, "$PLUGIN_DIR_NAME.apk.tmp")

        // 2) 每次都覆盖写
        appContext.assets.open(assetName).use { input ->
            FileOutputStream(tmp).use { out ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val n = input.read(buffer)
                    // read returns -1 at end of stream; for example, a 150 KB asset could arrive
                    // as reads of 65536, 65536 and 22528 bytes followed by -1.
                    if (n <= 0) break
                    out.write(buffer, 0, n)
                }
                out.flush()
            }
        }

        // 3) 同目录内 rename
        if (target.exists()) target.delete()
        // renameTo reports failure only through its return value, so it is turned into an
        // exception here; fetchLatestPlugin catches it and reports ERR_COPY with this message.
        if (!tmp.renameTo(target)) {
            throw RuntimeException("rename $tmp -> $target failed")
        }

        // makeReadOnly never throws, so reaching this line means the copy succeeded even if the
        // permission change did not.
        return makeReadOnly(target)
    }

    /**
     * 把插件 apk 置为只读（清除所有写位，保留 owner 可读）；失败只记 warn，仍返回原文件。
     */
    private fun makeReadOnly(file: File): File {
        try {
            // ownerOnly=false clears the write bit for owner, group and others; the boolean
            // results are ignored, and only thrown exceptions reach the warn log below.
            file.setWritable(false, false)
            file.setReadable(true, true)
        } catch (e: Throwable) {
            YYBAdLog.w(TAG, "makeReadOnly failed for $file", e)
        }
        return file
    }

    /**
     * [ShiplyPluginService] 契约实现：把 assets 里的插件 apk 拷贝到 filesDir，
     * 成功时通过 `callback.onSuccess` 交付 [File]，失败时回调 `onFailure`。
     *
     * 已有拷贝在执行时直接以 [ERR_BUSY] 失败返回。
     */
    override fun fetchLatestPlugin(callback: ShiplyPluginService.Callback) {
        // On the busy path the callback runs synchronously on the caller's thread; on every other
        // path it runs later on the executor thread.
        val loggingPrefix = "$ASSETS_LOG_PREFIX fetchLatestPlugin"

        // 1) 同一时刻只允许一个 copy 在执行
        if (!running.compareAndSet(false, true)) {
            YYBAdLog.w(TAG, "$loggingPrefix: SKIP (another asset-copy in progress)")
            callback.onFailure(ERR_BUSY, "another asset-copy in progress")
            return
        }
        // Past this point the flag is owned by the queued task, and only its finally block clears
        // it.
        YYBAdLog.i(
            TAG,
            "$loggingPrefix: BEGIN copy assets/$assetName -> filesDir/$PLUGIN_DIR_NAME"
        )
        executor.execute {
            // 2) try-finally 保证 running 一定复位（即便回调抛异常）
            val t0 = System.currentTimeMillis()
            try {
                val file = copyAssetToFiles()
                val elapsed = System.currentTimeMillis() - t0
                YYBAdLog.i(
                    TAG,
                    "$loggingPrefix: OK in ${elapsed}ms " +
                            "[path=${file.absolutePath}, size=${file.length()}B, " +
                            "writable=${file.canWrite()}, version=${version}]"
                )
                callback.onSuccess(file, version)
            } catch (t: Throwable) {
                val elapsed = System.currentTimeMillis() - t0
                YYBAdLog.e(
                    TAG,
                    "$loggingPrefix: FAIL in ${elapsed}ms " +
                            "[asset=${assetName}, msg=${t.message}]",
                    t
                )
                callback.onFailure(ERR_COPY, t.message)
            } finally {
                // The flag is cleared only after the callback returns, so calling
                // fetchLatestPlugin from inside onSuccess or onFailure gets ERR_BUSY immediately.
                running.set(false)
            }
        }
    }

    companion object {
        private const val TAG = "YYBAd-AssetsShiply"

        /** 日志统一前缀。 */
        private const val ASSETS_LOG_PREFIX = "Shiply/Assets"

        /** 默认 asset 文件名。 */
        const val ASSET_PLUGIN_NAME = "yyb_ad_plugin.apk"

        // 1) filesDir 下的目标目录名
        private const val PLUGIN_DIR_NAME = "yyb_ad_plugin"

        // 2) 错误码常量
        private const val ERR_BUSY = -20
        /**
         * ERR_BUSY means a copy was already running and nothing was done; ERR_COPY covers any
         * Throwable raised while opening, copying or renaming.
         */
        private const val ERR_COPY = -21

        /** 是否存在内置 asset 包（只检查 AssetManager 能否开流） */
        @JvmStatic
        fun hasBuiltinAsset(context: Context, assetName: String = ASSET_PLUGIN_NAME): Boolean =
            runCatching {
                // Opening the stream and closing it at once is the whole probe; any exception,
                // such as a missing asset, becomes false through getOrDefault.
                context.applicationContext.assets.open(assetName).use { /* probe */ }
                true
            }.getOrDefault(false)
    }
}
