/*
 * Times each call through the rest of the chain. A completed call is logged at debug level with
 * its duration and then reported to logger; a failed one is logged at error level and rethrown.
 */
package com.galrodex.mvvm.network.interceptor.logging

import com.galrodex.mvvm.util.DkLogUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Logs each request's method, URL, status and duration, and passes the URL and the HTTP status
 * code to [logger].
 */
class LogInterceptor(private val logger: ILog? = null) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            DkLogUtils.e(TAG, "${request.method} ${request.url} failed: ${e.message}")
            // The exception is rethrown so the caller still sees the failure; logger is not told
            // about failed calls.
            throw e
        }
        // System.nanoTime is monotonic, so wall-clock changes do not skew the duration; toMillis
        // truncates, so 1,900,000 ns logs as 1ms.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        DkLogUtils.d(TAG, "${request.method} ${request.url} -> ${response.code} (${tookMs}ms)")
        logger?.log(request.url.toString(), response.code)
        return response
    }

    private companion object {
        const val TAG = "HttpLog"
    }
}
