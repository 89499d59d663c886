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

    private fun stopPolling() {
        scheduledTask?.cancel(false)
        scheduledTask = null
    }

    private fun startOaidPolling(appContext: Context) {
        // Any earlier poll is cancelled and the count is reset, so a new request gets the full 15
        // attempts.
        stopPolling()
        retryCount = 0

        // The first attempt runs at once, then repeats 2000 ms after each run ends. Polling stops
        // on a non-empty OAID, on any throwable, or after 15 empty tries (about 28 s or more).
        scheduledTask = executor.scheduleWithFixedDelay(
            {
                try {
                    val oaid = LiteOAIDHelper.getAppOAID(appContext) ?: ""

                    if (oaid.isNotEmpty()) {
                        CacheUtil.saveOaid(oaid)
                        // cancel(false) lets this run finish and prevents any later runs.
                        stopPolling()
                        return@scheduleWithFixedDelay
                    }
                } catch (throwable: Throwable) {
                    // 兜底保护，确保不会因为异常影响程序
                    DkLogUtils.i("getAppOAID threw: ${throwable.javaClass.simpleName}: ${throwable.message}")
                    stopPolling()
                    return@scheduleWithFixedDelay
                }

                // 未取到时计数重试，达到次数后停止
                retryCount++
                if (retryCount >= 15) {
                    stopPolling()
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
