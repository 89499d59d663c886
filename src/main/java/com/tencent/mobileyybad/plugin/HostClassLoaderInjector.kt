/*
 * Makes classes in a plugin APK resolvable through the app's own class loader. inject first checks
 * the loader and the file. It then tries the addDexPath method by reflection. If that method fails
 * or the loader is not a BaseDexClassLoader, inject loads the APK into a separate DexClassLoader
 * and prepends that loader's dex elements to the host's pathList. findField supplies the private
 * fields needed for that second route. Failures are logged and reported as false rather than
 * thrown.
 */
package com.tencent.mobileyybad.plugin

import android.content.Context
import android.os.Build
import com.tencent.mobileyybad.comm.log.YYBAdLog
import dalvik.system.BaseDexClassLoader
import dalvik.system.DexClassLoader
import java.io.File
import java.lang.reflect.Field

/**
 * 把 plugin APK 里的 dex 注入到 host classLoader 的 dex 集合里。
 *
 * 两条路：
 *   1. 优先试 `BaseDexClassLoader.addDexPath(String)`（反射调用）
 *   2. 不可用或失败则用反射拼 `pathList.dexElements` 数组，前插新加载器的 dexElements
 */
object HostClassLoaderInjector {

    private const val TAG = "YYBAd-CLInjector"

    // 跟 DefaultDexPluginClassLoader 一致的日志前缀，整条插件链路 grep 一条 "Shiply/" 就走得通
    private const val INJECTOR_LOG_PREFIX = "Shiply/Inject"

    /**
     * 同步注入。返回 true = plugin dex 已进入 host classLoader 的 dex 集合。
     */
    @JvmStatic
    fun inject(context: Context, pluginApk: File): Boolean {
        // t0 is the start time for the elapsed time in every OK and FAIL log below.
        val t0 = System.currentTimeMillis()
        YYBAdLog.i(TAG,
            "$INJECTOR_LOG_PREFIX inject: BEGIN " +
            "[pluginApk=${pluginApk.absolutePath}" +
            ", size=${if (pluginApk.exists()) pluginApk.length() else -1L}B" +
            ", sdkInt=${Build.VERSION.SDK_INT}]")

        val hostLoader = context.applicationContext.classLoader
        if (hostLoader == null) {
            YYBAdLog.e(TAG, "$INJECTOR_LOG_PREFIX inject: ABORT - host classLoader is null")
            return false
        }
        // A missing or zero-byte APK returns false before any reflection is attempted.
        if (!pluginApk.exists() || pluginApk.length() <= 0L) {
            YYBAdLog.e(TAG, "$INJECTOR_LOG_PREFIX inject: ABORT - invalid pluginApk=$pluginApk " +
                "(exists=${pluginApk.exists()}, size=${pluginApk.length()})")
            return false
        }

        // Errors on route 1 are caught inside so they fall through to route 2; the outer catch
        // turns any throwable from route 2 into false.
        return try {
            // ── 路径 1：addDexPath ──
            if (hostLoader is BaseDexClassLoader) {
                try {
                    val addDexPath = BaseDexClassLoader::class.java
                        .getDeclaredMethod("addDexPath", String::class.java)
                    // setAccessible lets the reflective call proceed even if the method is not
                    // public.
                    addDexPath.isAccessible = true
                    addDexPath.invoke(hostLoader, pluginApk.absolutePath)
                    val elapsed = System.currentTimeMillis() - t0
                    YYBAdLog.i(TAG,
                        "$INJECTOR_LOG_PREFIX inject: OK in ${elapsed}ms " +
                        "via addDexPath [host=${hostLoader.javaClass.simpleName}]")
                    // Returning here skips the dexElements merge entirely.
                    return true
                } catch (t: Throwable) {
                    YYBAdLog.w(TAG, "$INJECTOR_LOG_PREFIX inject: addDexPath failed, fallback to dexElements merge: ${t.javaClass.simpleName}: ${t.message}")
                    // fallthrough
                }
            } else {
                YYBAdLog.w(TAG, "$INJECTOR_LOG_PREFIX inject: hostLoader is not BaseDexClassLoader (${hostLoader.javaClass.name}), fallback to dexElements merge")
            }

            // ── 路径 2：dexElements 数组前插 ──
            val dexOpt = context.applicationContext.getDir("yyb_ad_plugin_dex_inject", 0)
            YYBAdLog.d(TAG, "$INJECTOR_LOG_PREFIX inject: optDir=${dexOpt.absolutePath}")

            // This loader is not used to load classes here; it only parses the APK so that its
            // dexElements can be copied.
            val newLoader = DexClassLoader(
                pluginApk.absolutePath,
                dexOpt.absolutePath,
                null,
                hostLoader
            )

            // BaseDexClassLoader.pathList
            val pathListField = findField(hostLoader.javaClass, "pathList")
            val hostPathList = pathListField.get(hostLoader)
                ?: throw IllegalStateException("host pathList is null")
            val newPathList = pathListField.get(newLoader)
                ?: throw IllegalStateException("plugin pathList is null")

            // The field comes from the host pathList's class and is reused on the plugin pathList.
            val dexElementsField = findField(hostPathList.javaClass, "dexElements")

            val hostElements = dexElementsField.get(hostPathList) as Array<*>
            val newElements = dexElementsField.get(newPathList) as Array<*>

            val type = hostElements.javaClass.componentType
                ?: throw IllegalStateException("dexElements has no componentType")
            // The array is created with the real element type, not Object, so that setting it back
            // into the field is accepted.
            val merged = java.lang.reflect.Array.newInstance(type,
                hostElements.size + newElements.size)
            // Plugin elements go first so that they are searched before the host's. For example,
            // with 1 plugin and 3 host elements, the merged array has 4: the plugin at index 0 and
            // the host at 1 to 3.
            System.arraycopy(newElements, 0, merged, 0, newElements.size)
            System.arraycopy(hostElements, 0, merged, newElements.size, hostElements.size)
            // The merged array replaces the field's value; the earlier host array is not modified.
            dexElementsField.set(hostPathList, merged)

            val elapsed = System.currentTimeMillis() - t0
            YYBAdLog.i(TAG, "$INJECTOR_LOG_PREFIX inject: OK in ${elapsed}ms " +
                "[pluginDex=${newElements.size}" +
                ", hostDex=${hostElements.size}" +
                ", merged=${java.lang.reflect.Array.getLength(merged)}" +
                ", host=${hostLoader.javaClass.simpleName}]")
            true
        } catch (t: Throwable) {
            val elapsed = System.currentTimeMillis() - t0
            YYBAdLog.e(TAG, "$INJECTOR_LOG_PREFIX inject: FAIL in ${elapsed}ms", t)
            false
        }
    }

    /** 沿继承链查找字段（DexClassLoader 的 pathList 在 BaseDexClassLoader 里，不在它自己）。 */
    @Throws(NoSuchFieldException::class)
    private fun findField(clazz: Class<*>, name: String): Field {
        // The search climbs superclasses until null, and the first match wins, so a field in a
        // subclass shadows a same-named field higher up.
        var c: Class<*>? = clazz
        while (c != null) {
            try {
                val f = c.getDeclaredField(name)
                f.isAccessible = true
                return f
            } catch (_: NoSuchFieldException) {
                // 继续查父类
            }
            c = c.superclass
        }
        // This exception is caught by inject's outer catch and becomes false.
        throw NoSuchFieldException("field '$name' not found in class hierarchy of $clazz")
    }
}
