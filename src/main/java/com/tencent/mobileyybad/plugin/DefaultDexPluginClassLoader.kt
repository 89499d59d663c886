/*
 * Presents a host class loader through the plugin loader interface. Class lookups go straight to
 * the host loader. The plugin APK path is only used in the creation log and in toString. The
 * create factory picks the application context's class loader and falls back to the system loader
 * if that is null.
 */
package com.tencent.mobileyybad.plugin

import android.content.Context
import com.tencent.mobileyybad.comm.log.YYBAdLog
import java.io.File

class DefaultDexPluginClassLoader(
    private val hostClassLoader: ClassLoader,
    private val pluginApkPath: String
) : YYBAdPluginClassLoader {

    init {
        YYBAdLog.i(TAG, "$LOADER_LOG_PREFIX created " +
            "[delegate=${hostClassLoader.javaClass.simpleName}" +
            ", pluginApk=$pluginApkPath]")
    }

    /**
     * Any throwable from the host lookup, including linkage errors, is logged and returned as null
     * instead of propagating.
     */
    override fun loadClass(className: String): Class<*>? {
        return try {
            hostClassLoader.loadClass(className)
        } catch (t: Throwable) {
            YYBAdLog.e(TAG, "$LOADER_LOG_PREFIX loadClass($className) FAIL: ${t.javaClass.simpleName}: ${t.message}")
            null
        }
    }

    override fun toString(): String =
        "DefaultDexPluginClassLoader(delegate=$hostClassLoader, apk=$pluginApkPath)"

    companion object {
        private const val TAG = "YYBAd-DexClassLoader"

        // 统一日志前缀：用户日志里全文 grep "Shiply/" 即可看到全链路
        private const val LOADER_LOG_PREFIX = "Shiply/Loader"

        @JvmStatic
        fun create(
            context: Context,
            apkFile: File
        ): DefaultDexPluginClassLoader {
            // Only the absolute path of apkFile is kept; the file itself is not opened here.
            val host = context.applicationContext.classLoader
                ?: ClassLoader.getSystemClassLoader()
            return DefaultDexPluginClassLoader(
                hostClassLoader = host,
                pluginApkPath = apkFile.absolutePath
            )
        }
    }
}
