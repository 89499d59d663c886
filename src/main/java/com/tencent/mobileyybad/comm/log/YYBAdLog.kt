/*
 * Routes each log call either to an injected YYBAdLoggerV2 or, while none is set, to
 * android.util.Log. setLogger can swap the target at any time, and each method reads the field
 * once, so a swap affects only later calls.
 */
package com.tencent.mobileyybad.comm.log

import android.util.Log
import com.tencent.mobileyybad.comm.pi.YYBAdLoggerV2

/**
 * 宿主侧日志门面。
 *
 * - 未注入 [YYBAdLoggerV2]：直接走 [android.util.Log]（保持 logcat 可见）。
 * - 已注入 [YYBAdLoggerV2]：转发给该 logger。
 *
 * 任何转发异常都会被吞掉，保证日志路径不会反向崩溃宿主。
 */
object YYBAdLog {

    /**
     * Volatile so a logger set on one thread is seen by logging calls on other threads.
     */
    @Volatile
    private var forwarder: YYBAdLoggerV2? = null

    @JvmStatic
    fun d(tag: String, msg: String) {
        // Copying to a local keeps the null check and the call on the same reference, even if
        // setLogger(null) runs in between.
        val f = forwarder
        if (f != null) {
            // Only the forwarded call is wrapped in runCatching; the android.util.Log branch is
            // not wrapped.
            runCatching { f.logD(tag, msg) }
        } else {
            Log.d(tag, msg)
        }
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        val f = forwarder
        if (f != null) {
            runCatching { f.logI(tag, msg) }
        } else {
            Log.i(tag, msg)
        }
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        val f = forwarder
        if (f != null) {
            // Warnings go through logI with a "[W]" prefix, for example w("T", "x") becomes
            // logI("T", "[W] x").
            runCatching { f.logI(tag, "[W] $msg") }
        } else {
            Log.w(tag, msg)
        }
    }

    @JvmStatic
    fun w(tag: String, msg: String, e: Throwable?) {
        val f = forwarder
        if (f != null) {
            // With a throwable, the warning goes through logE instead so the exception is kept,
            // still prefixed with "[W]".
            runCatching { f.logE(tag, "[W] $msg", e) }
        } else {
            if (e != null) Log.w(tag, msg, e) else Log.w(tag, msg)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String, e: Throwable? = null) {
        val f = forwarder
        if (f != null) {
            runCatching { f.logE(tag, msg, e) }
        } else {
            if (e != null) Log.e(tag, msg, e) else Log.e(tag, msg)
        }
    }

    /**
     * 允许传 `null` 回退到系统 [android.util.Log]。
     */
    @JvmStatic
    fun setLogger(logger: YYBAdLoggerV2?) {
        forwarder = logger
    }
}
