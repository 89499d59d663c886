/*
 * Holds one registered plugin class loader plus a version string, and routes class lookup and
 * no-argument construction through it, logging failures and returning null instead of throwing.
 * Callbacks given to runWhenReady run at once when a loader is set; otherwise they wait in a list
 * that registerClassLoader drains under that list's lock after storing the loader.
 * unregisterClassLoader clears the loader and version but not the list, so later callbacks queue
 * again.
 */
package com.tencent.mobileyybad.plugin

import com.tencent.mobileyybad.comm.log.YYBAdLog
import kotlin.jvm.JvmOverloads
import kotlin.jvm.Volatile

/**
 * 插件管理器（反射通道专用）
 *
 * 持有已注册的插件 ClassLoader，提供 loadClass / newInstance，
 * 并在 classLoader 注册后执行排队的就绪回调。
 */
object YYBAdPluginManager {

    private const val TAG = "YYBAdPluginManager"

    // 插件 ClassLoader 注册相关日志前缀
    private const val MANAGER_LOG_PREFIX = "Shiply/Manager"

    @Volatile
    private var classLoader: YYBAdPluginClassLoader? = null

    val isReady: Boolean get() = classLoader != null

    private val readyCallbacks = mutableListOf<() -> Unit>()

    @Volatile
    var pluginVersion: String? = null
        private set

    @JvmOverloads
    fun registerClassLoader(classLoader: YYBAdPluginClassLoader, version: String? = null) {
        val pendingBefore = synchronized(readyCallbacks) { readyCallbacks.size }
        YYBAdLog.i(TAG, "$MANAGER_LOG_PREFIX registerClassLoader: " +
                "$classLoader, version=$version, pendingReadyCallbacks=$pendingBefore")
        // The loader is stored before the drain, so a concurrent runWhenReady either sees isReady
        // inside its lock and runs directly, or queued earlier and is drained here; no callback is
        // left behind.
        this.classLoader = classLoader
        pluginVersion = version
        synchronized(readyCallbacks) {
            // Callbacks run from a copy while the lock is held; a callback calling runWhenReady
            // re-enters the same monitor and, with isReady now true, runs immediately.
            val callbacks = readyCallbacks.toList()
            readyCallbacks.clear()
            for (cb in callbacks) {
                // A throwing callback is logged and the remaining ones still run.
                try { cb() } catch (t: Throwable) {
                    YYBAdLog.e("YYBAdPluginManager", "Shiply/Manager ready callback failed", t)
                }
            }
        }
        YYBAdLog.i(TAG, "$MANAGER_LOG_PREFIX registerClassLoader: DONE, flushed=$pendingBefore callbacks")
    }

    /**
     * 注销 classLoader 并清空插件版本，回退到未就绪状态.
     */
    internal fun unregisterClassLoader() {
        val prev = classLoader
        classLoader = null
        pluginVersion = null
        YYBAdLog.w(TAG, "$MANAGER_LOG_PREFIX unregisterClassLoader: rolled back, prev=$prev")
    }

    fun runWhenReady(callback: () -> Unit) {
        // 若已 ready 立即触发不入队; 未 ready 才入队并记日志
        if (isReady) {
            callback()
            return
        }
        // The second isReady check inside the lock keeps a callback from being added after the
        // list was already drained.
        synchronized(readyCallbacks) {
            if (isReady) {
                callback()
            } else {
                readyCallbacks.add(callback)
                YYBAdLog.i(TAG, "$MANAGER_LOG_PREFIX runWhenReady: queued, " +
                        "pendingCount=${readyCallbacks.size}")
            }
        }
    }

    fun loadClass(className: String): Class<*>? {
        // Reading the volatile field once into a local keeps a concurrent unregister from nulling
        // it between the check and the call.
        val loader = classLoader
        if (loader == null) {
            // 打 warn 便于区分"类不存在" vs "classLoader 未注册" 两种 null 返回
            YYBAdLog.w(TAG, "$MANAGER_LOG_PREFIX loadClass($className): " +
                    "SKIP (classLoader not registered, isReady=false)")
            return null
        }
        return try {
            loader.loadClass(className)
        } catch (t: Throwable) {
            YYBAdLog.e(TAG, "$MANAGER_LOG_PREFIX loadClass($className) FAIL [" +
                    "${if (t is ClassNotFoundException) "NotFound" else t.javaClass.simpleName}]: " +
                    "${t.message}")
            null
        }
    }

    fun newInstance(className: String): Any? {
        val cls = loadClass(className) ?: return null
        return try {
            // Only a no-argument constructor is looked up; isAccessible lets non-public ones be
            // used, and a missing constructor ends in the null branch.
            val ctor = cls.getDeclaredConstructor()
            ctor.isAccessible = true
            ctor.newInstance()
        } catch (t: Throwable) {
            YYBAdLog.e(TAG, "$MANAGER_LOG_PREFIX newInstance($className) FAIL: " +
                    "${t.javaClass.simpleName}: ${t.message}")
            null
        }
    }
}
