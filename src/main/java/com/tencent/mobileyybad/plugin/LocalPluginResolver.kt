package com.tencent.mobileyybad.plugin

import android.content.Context
import com.tencent.mobileyybad.comm.log.YYBAdLog
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.JvmStatic

/**
 * 本地插件 APK 三层 fallback 解析器
 *
 * 本地无可用插件时只记录日志并返回 null，由调用方决定如何处理。
 *
 * 三层 fallback:
 *   1. active.apk          最后一次 snapshot 的插件文件
 *   2. yyb_ad_plugin.apk   此前从 assets 拷出的基线版本
 *   3. assets 内置基线      从 assets 拷出到 yyb_ad_plugin.apk 后返回
 *
 * Snapshot:
 *   snapshotAsActive 把传入的插件文件复制到 active.apk。
 *
 * 调用约束:
 *   - 方法内部为同步 IO
 *   - 辅助方法失败都降级到下一层, 不抛异常到上游
 */
object LocalPluginResolver {

    private const val TAG = "YYBAd-LocalResolver"

    // 本地插件解析链路日志前缀
    private const val LOCAL_LOG_PREFIX = "Shiply/Local"

    /** 插件目录名 */
    private const val PLUGIN_DIR_NAME = "yyb_ad_plugin"

    /** 第2/3层 assets 拷贝目标文件名 */
    private const val ASSETS_COPY_NAME = "yyb_ad_plugin.apk"

    /** 第1层 snapshot 文件名 */
    const val ACTIVE_PLUGIN_NAME = "active.apk"

    private const val TMP_SUFFIX = ".tmp"

    /**
     * 解析本地最新可用的插件 APK。
     *
     * 任一层命中即返回；若 filesDir 中无任何有效 plugin 文件, 则退化为读 assets 内置
     * baseline, assets 中也没有时返回 null。
     */
    @JvmStatic
    fun resolveLatest(context: Context): File? {
        // Only the application context is used, so the directory resolves under the app's filesDir
        // whatever Context the caller passes.
        val appContext = context.applicationContext
        val dir = File(appContext.filesDir, PLUGIN_DIR_NAME)

        // 第1层：active.apk
        val active = File(dir, ACTIVE_PLUGIN_NAME)
        // An empty, unreadable or missing active.apk falls through to the next layer instead of
        // being returned.
        if (isValid(active)) {
            YYBAdLog.i(TAG, "$LOCAL_LOG_PREFIX resolveLatest: hit active.apk " +
                "[path=${active.absolutePath}, size=${active.length()}B]")
            return active
        }

        // 第2层：已拷出的 yyb_ad_plugin.apk
        val assetCopy = File(dir, ASSETS_COPY_NAME)
        if (isValid(assetCopy)) {
            YYBAdLog.i(TAG, "$LOCAL_LOG_PREFIX resolveLatest: hit assetsCopy " +
                "[path=${assetCopy.absolutePath}, size=${assetCopy.length()}B]")
            return assetCopy
        }

        // 第3层：从 assets 动态拷贝
        val extracted = tryExtractAssetsBaseline(appContext, dir)
        // The extracted file is checked again because an empty assets entry produces a zero-byte
        // target, which must not be returned.
        if (extracted != null && isValid(extracted)) {
            YYBAdLog.i(TAG, "$LOCAL_LOG_PREFIX resolveLatest: hit assets baseline " +
                "[path=${extracted.absolutePath}, size=${extracted.length()}B]")
            return extracted
        }

        YYBAdLog.w(TAG, "$LOCAL_LOG_PREFIX resolveLatest: NO local plugin available " +
            "(first install or all paths empty)")
        return null
    }

    /**
     * Snapshot 当前插件到 active.apk。
     *
     * 源文件无效或与 active.apk 为同一路径时跳过；
     * 拷贝失败只记录日志, 不抛异常。
     */
    @JvmStatic
    fun snapshotAsActive(context: Context, pluginFile: File) {
        if (!isValid(pluginFile)) {
            YYBAdLog.w(TAG, "$LOCAL_LOG_PREFIX snapshot: SKIP, source invalid " +
                "[src=${pluginFile.absolutePath}]")
            return
        }

        val appContext = context.applicationContext
        val dir = File(appContext.filesDir, PLUGIN_DIR_NAME)
        // The result of mkdirs is ignored. If the directory is missing, copyFile throws and the
        // catch below logs it.
        dir.mkdirs()
        val active = File(dir, ACTIVE_PLUGIN_NAME)

        // 本就是 active.apk 无需再拷贝(避免自拷破坏)
        if (pluginFile.absolutePath == active.absolutePath) {
            YYBAdLog.d(TAG, "$LOCAL_LOG_PREFIX snapshot: SKIP, same path as active")
            return
        }

        try {
            // The copy goes to a .tmp file first, which then replaces any existing active.apk by rename.
            val tmp = File(dir, ACTIVE_PLUGIN_NAME + TMP_SUFFIX)
            copyFile(pluginFile, tmp)
            check(tmp.renameTo(active)) { "rename ${tmp.name} -> ${active.name} failed" }
            // 只读保护
            active.setReadable(true, /*ownerOnly=*/true)
            // With ownerOnly=false, write permission is cleared for every user class, including
            // the owner.
            active.setWritable(false, /*ownerOnly=*/false)
            YYBAdLog.i(TAG, "$LOCAL_LOG_PREFIX snapshot: OK " +
                "[src=${pluginFile.absolutePath}, dst=${active.absolutePath}, size=${active.length()}B]")
        } catch (t: Throwable) {
            // Copy and permission failures are only logged. The caller never sees an exception.
            YYBAdLog.e(TAG, "$LOCAL_LOG_PREFIX snapshot: FAIL", t)
        }
    }

    /**
     * 从 assets 拷贝内置基线到 filesDir/yyb_ad_plugin/yyb_ad_plugin.apk。
     *
     * 先写 .tmp 再 rename，避免读到半写文件。
     *
     * @return 拷贝后的目标文件；若 assets 无条目或拷贝失败返回 null
     */
    private fun tryExtractAssetsBaseline(appContext: Context, dir: File): File? {
        return try {
            // 先探测 assets 中是否存在该条目，不存在时直接抛异常返回 null
            appContext.assets.open(ASSETS_COPY_NAME).close()
            dir.mkdirs()
            val target = File(dir, ASSETS_COPY_NAME)
            val tmp = File(dir, ASSETS_COPY_NAME + TMP_SUFFIX)
            // Streaming into .tmp first means target only appears through rename, already
            // complete.
            appContext.assets.open(ASSETS_COPY_NAME).use { ins ->
                FileOutputStream(tmp).use { out ->
                    val buf = ByteArray(64 * 1024)
                    while (true) {
                        val n = ins.read(buf)
                        // read returns -1 at end of stream. A zero-byte read is also treated as
                        // the end. The buffer is 64 * 1024 = 65536 bytes.
                        if (n <= 0) break
                        out.write(buf, 0, n)
                    }
                    out.flush()
                }
            }
            // The old target is deleted first because renameTo may refuse to replace an existing
            // file.
            if (target.exists()) target.delete()
            if (!tmp.renameTo(target)) {
                // File.renameTo 可能失败, 降级 copy+delete
                YYBAdLog.w(TAG, "$LOCAL_LOG_PREFIX baseline: rename ${tmp.name} -> ${target.name} " +
                    "failed; fallback to copy")
                // On this path target is written in place, so it is not atomic as the rename is.
                copyFile(tmp, target)
                tmp.delete()
            }
            // This grants read to the owner only. It does not remove read access that others may
            // already have.
            target.setReadable(true, /*ownerOnly=*/true)
            target.setWritable(false, /*ownerOnly=*/false)
            target
        } catch (e: Throwable) {
            // A missing asset is an expected case, so it is logged at debug level.
            YYBAdLog.d(TAG, "$LOCAL_LOG_PREFIX baseline: not available - ${e.message}")
            null
        }
    }

    /** 文件健壮性检查：存在 + 可读 + 非零字节 */
    private fun isValid(file: File): Boolean =
        file.exists() && file.canRead() && file.length() > 0L

    /** 简单流式拷贝（无第三方依赖） */
    private fun copyFile(src: File, dst: File) {
        src.inputStream().use { ins ->
            FileOutputStream(dst).use { out ->
                val buf = ByteArray(64 * 1024)
                while (true) {
                    val n = ins.read(buf)
                    if (n <= 0) break
                    out.write(buf, 0, n)
                }
                out.flush()
            }
        }
    }
}
