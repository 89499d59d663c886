/*
 * Builds a one-line version string from YYBAdManager and logs it at most once. The AtomicBoolean
 * compare-and-set lets only the first of any concurrent callers write the log.
 */
package com.tencent.mobileyybad

import com.tencent.mobileyybad.comm.log.YYBAdLog
import com.tencent.mobileyybad.tg.tangram.YYBAdManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * SDK 版本信息：版本号一行，启动时打印一次。
 */
object SdkVersionInfo {

    private const val TAG = "YYBAdSdk"

    private val bannerLogged = AtomicBoolean(false)

    /** 完整版本信息串：SDK 版本与插件版本（插件未加载时为 none）。 */
    @JvmStatic
    fun getFullInfoLine(): String =
        "YYBAd SDK=${YYBAdManager.getSdkVersion()}, plugin=${YYBAdManager.getPluginVersion() ?: "none"}"

    /** 只在第一次调用时打印版本信息。 */
    @JvmStatic
    fun logBannerOnce() {
        if (bannerLogged.compareAndSet(false, true)) {
            YYBAdLog.i(TAG, getFullInfoLine())
        }
    }
}
