/*
 * Polls for the device OAID on a single background thread and stores the first non-empty value
 * through CacheUtil. requestOaidIfMissing starts polling only when no value is cached. Each start
 * cancels the previous task and bumps a generation number, so a stale task cannot stop or count
 * against a newer run. Polling stops on success, on any throwable, or after 15 empty attempts.
 */
package com.galrodex.zaldador.util

import android.content.Context
import com.galrodex.mvvm.util.DkLogUtils
import com.kwad.sdk.liteapi.LiteOAIDHelper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object OaidCacheUtil {

    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var scheduledTask: ScheduledFuture<*>? = null
    private var retryCount = 0
    /**
     * Incremented for each polling run; a task captures its value and touches shared state only
     * while the two still match.
     */
    private var generation = 0

    @Synchronized
    private fun stopPolling() {
        scheduledTask?.cancel(false)
        scheduledTask = null
    }

    @Synchronized
    private fun stopPollingIfCurrent(run: Int) {
        if (run == generation) stopPolling()
    }

    @Synchronized
    private fun startOaidPolling(appContext: Context) {
        stopPolling()
        retryCount = 0
        generation++
        val run = generation

        // The first attempt runs at once, then each following one 2000 ms after the previous ends,
        // so 15 empty attempts span about 28 seconds plus call time.
        scheduledTask = executor.scheduleWithFixedDelay(
            {
                try {
                    val oaid = LiteOAIDHelper.getAppOAID(appContext) ?: ""

                    if (oaid.isNotEmpty()) {
                        CacheUtil.saveOaid(oaid)
                        stopPollingIfCurrent(run)
                        return@scheduleWithFixedDelay
                    }
                } catch (throwable: Throwable) {
                    // 兜底保护，确保不会因为异常影响程序
                    DkLogUtils.i("getAppOAID threw: ${throwable.javaClass.simpleName}: ${throwable.message}")
                    stopPollingIfCurrent(run)
                    return@scheduleWithFixedDelay
                }

                // 未取到时计数重试，达到次数后停止
                synchronized(OaidCacheUtil) {
                    if (run != generation) return@scheduleWithFixedDelay
                    retryCount++
                    if (retryCount >= 15) {
                        stopPolling()
                    }
                }
            },
            0L,
            2000L,
            TimeUnit.MILLISECONDS
        )
    }

    fun getOaid(): String {
        return CacheUtil.getOaid()
    }

    fun hasOaid(): Boolean {
        return getOaid().isNotEmpty()
    }

    fun requestOaidIfMissing(context: Context) {
        if (hasOaid()) return
        startOaidPolling(context.applicationContext)
    }
}
