/*
 * Listens for APK status updates and forwards the ad token cached for that package to the action
 * trigger. A download-finished update only peeks, which leaves the token in AdTokenRegistry for
 * the later install update. An install update consumes it, so a repeated install update finds
 * nothing unless the token is registered again. The trigger is fetched from triggerProvider on
 * each event rather than held. Each handler returns quietly when the package is blank, no token is
 * cached, or no trigger is available.
 */
package com.tencent.mobileyybad.tg.tangram.action

import com.tencent.mobileyybad.comm.log.YYBAdLog
import com.tencent.mobileyybad.comm.pi.APKDownloadListener
import com.tencent.mobileyybad.comm.pi.APKDownloadStatusInfo

/**
 * adToken 自动上报回调。
 *
 * 在下载 / 安装生命周期事件到来时，按 pkgName 在 [AdTokenRegistry] 里反查 adToken；
 * 若命中则自动补报给 [YYBAdActionTrigger]。
 *
 * 触发点：
 *  - status 8（下载完成） → trigger.reportDownload(adToken)
 *  - status 1（安装完成） → trigger.reportInstall(adToken)
 *
 * Trigger 通过 [triggerProvider] 在事件到来时才获取，未就绪时跳过上报。
 */
class InternalAutoReportCallback(
    private val triggerProvider: () -> YYBAdActionTrigger?
) : APKDownloadListener {

    companion object {
        private const val TAG = "InternalAutoReport"
    }

    /**
     * Every update is logged first; statuses other than 8 and 1 do nothing further.
     */
    override fun onAPKStatusUpdate(info: APKDownloadStatusInfo) {
        YYBAdLog.i(TAG, "onAPKStatusUpdate: status=${info.status}, pkg=${info.pkgName}, progress=${info.progress}")
        when (info.status) {
            // 下载完成
            8 -> handleDownloadFinished(info)
            // 安装完成
            1 -> handleInstalled(info)
        }
    }

    /** 下载完成回调：补发 reportDownload。 */
    private fun handleDownloadFinished(info: APKDownloadStatusInfo) {
        val pkg = info.pkgName
        if (pkg.isBlank()) {
            YYBAdLog.i(TAG, "handleDownloadFinished: blank pkg, skip auto report")
            return
        }
        val token = AdTokenRegistry.peek(pkg)
        if (token.isNullOrEmpty()) {
            YYBAdLog.i(TAG, "handleDownloadFinished: no token cached for pkg=$pkg, skip auto report")
            return
        }
        // The trigger is looked up only after a token is found. If it is missing here, the peeked
        // token stays cached for the install event.
        val trigger = triggerProvider()
        if (trigger == null) {
            YYBAdLog.w(TAG, "handleDownloadFinished: trigger not ready, skip auto report, pkg=$pkg")
            return
        }
        YYBAdLog.i(TAG, "handleDownloadFinished: auto reportDownload, pkg=$pkg")
        // Catching Throwable keeps a failing report from propagating back into whoever delivers
        // status updates.
        try {
            trigger.reportDownload(token)
        } catch (t: Throwable) {
            YYBAdLog.e(TAG, "handleDownloadFinished: reportDownload error", t)
        }
    }

    /**
     * 安装完成回调：补发 reportInstall。
     *
     * token 在此 consume（用完即弃），下载完成回调只 peek。
     */
    private fun handleInstalled(info: APKDownloadStatusInfo) {
        val pkg = info.pkgName
        if (pkg.isBlank()) {
            YYBAdLog.i(TAG, "handleInstalled: blank pkg, skip auto report")
            return
        }
        // The token is consumed before the trigger check, so if no trigger is available it is lost
        // rather than kept for a retry.
        val token = AdTokenRegistry.consume(pkg)
        if (token.isNullOrEmpty()) {
            YYBAdLog.i(TAG, "handleInstalled: no token cached for pkg=$pkg, skip auto report")
            return
        }
        val trigger = triggerProvider()
        if (trigger == null) {
            YYBAdLog.w(TAG, "handleInstalled: trigger not ready, skip auto report, pkg=$pkg")
            return
        }
        YYBAdLog.i(TAG, "handleInstalled: auto reportInstall, pkg=$pkg")
        try {
            trigger.reportInstall(token)
        } catch (t: Throwable) {
            YYBAdLog.e(TAG, "handleInstalled: reportInstall error", t)
        }
    }
}
