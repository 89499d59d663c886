/*
 * Reports ad events as HTTP GET requests to a tracking endpoint. track drops calls without a
 * traceId and starts a new thread for each remaining event, where doTrack builds the URL and sends
 * it through one shared client; outcomes are only logged, never returned.
 */
package com.zx.sdk.internal

import com.zx.sdk.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 广告业务日志上报器
 * <p>
 * 直接进行 HTTP GET 请求上报业务事件。
 */
object ZxAdTracker {

    private const val TAG = "ZxAdTracker"
    private const val BASE_URL = "https://tracker.example/reward"
    /** Setting (JVM system property) that points the reports elsewhere; BASE_URL when unset. */
    const val TRACK_URL_PROPERTY = "zx.sdk.track.url"

    /**
     * Shared by every report thread; connect, read and write each give up after five seconds,
     * which bounds how long a report thread can hang.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .writeTimeout(5, TimeUnit.SECONDS)
        .build()

    /**
     * 追踪方法枚举
     */
    enum class TrackMethod(val path: String) {
        WIN("win"),
        LOSE("lose"),
        SHOW("show"),
        CLICK("click"),
        AWARD("award")
    }

    /**
     * 上报业务事件
     * <p>
     * 在子线程中异步执行 HTTP GET 请求，失败不影响主流程。
     *
     * @param traceId 广告请求 traceId
     * @param method  事件类型
     */
    fun track(traceId: String?, method: TrackMethod) {
        if (traceId.isNullOrEmpty()) {
            Log.d(TAG, "track skipped: traceId is null or empty")
            return
        }
        Thread { doTrack(traceId, method) }.start()
    }

    private fun doTrack(traceId: String, method: TrackMethod) {
        // The property is read on every report, so setting it at runtime redirects later events;
        // SHOW with traceId abc gives BASE_URL/show?traceId=abc.
        val url = "${System.getProperty(TRACK_URL_PROPERTY) ?: BASE_URL}/${method.path}?traceId=$traceId"
        Log.d(TAG, "track: $url")

        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        try {
            // use closes the response whether the status succeeds or not, so the connection is
            // released either way.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    Log.i(TAG, "track success: ${method.path}")
                } else {
                    Log.w(TAG, "track failed: ${response.code}")
                }
            }
        } catch (e: Exception) {
            // Exceptions from executing the call end here as a log line, so the report thread
            // finishes without throwing.
            Log.e(TAG, "track error: ${e.message}")
        }
    }
}
