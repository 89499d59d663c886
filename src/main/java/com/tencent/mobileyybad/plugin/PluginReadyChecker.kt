package com.tencent.mobileyybad.plugin

import com.tencent.mobileyybad.comm.log.YYBAdLog

/**
 * 插件就绪判定器
 *
 * 通过真实加载激励广告 Activity 类来判定插件是否可用。
 */
object PluginReadyChecker {

    private const val TAG = "PluginReadyChecker"

    /**
     * 判定激励广告插件类是否真实可加载。
     *
     * 无副作用，可反复调用。
     *
     * @return true 如果竖屏或横屏激励广告 Activity 类任一可被加载
     */
    fun isRewardAdReady(): Boolean {
        // 竖屏/横屏两个激励广告 Activity 类任一存在即可
        return canLoad("com.tencent.ams.tg.RewardvideoPortraitADActivity") ||
               canLoad("com.tencent.ams.tg.RewardvideoLandscapeADActivity")
    }

    /**
     * 尝试加载指定类, 加载失败返回 false 而不抛异常。
     * 每次调用会真实触发 ClassLoader lookup, 不使用缓存。
     */
    private fun canLoad(className: String): Boolean {
        // YYBAdPluginManager 未注册 classLoader 或加载失败时 loadClass 返回 null
        if (YYBAdPluginManager.loadClass(className) != null) return true
        // 插件 classLoader 加载不到时，用宿主 ClassLoader 二次探测
        val hostLoader = PluginReadyChecker::class.java.classLoader ?: return false
        // A plugin-loader miss falls back to the host loader, so true can also mean the class
        // ships with the host.
        return try {
            // initialize=false loads the class without running its static initializers, which
            // keeps the probe free of side effects.
            Class.forName(className, /* initialize = */ false, hostLoader)
            true
        } catch (e: Throwable) {
            // 探测失败落 warn, 便于诊断当前 plugin 状态
            YYBAdLog.w(TAG, "canLoad($className) via hostLoader FAIL: ${e.javaClass.simpleName}: ${e.message}")
            false
        }
    }
}
