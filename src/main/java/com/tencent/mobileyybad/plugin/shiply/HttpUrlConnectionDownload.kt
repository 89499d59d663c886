/*
 * Downloads a URL to a local file for the Reshub IRDownload contract. Each request is submitted to
 * a two-thread daemon pool and gets its own cancel flag. The returned task shares that flag with
 * the running doDownload. doDownload checks the HTTP status and streams the body into a ".part"
 * file, reporting progress after every chunk. It then moves the finished file over the
 * destination. On every exit it reports exactly one result to onComplete, unless the task is
 * cancelled before it starts.
 */
package com.tencent.mobileyybad.plugin.shiply

import com.tencent.mobileyybad.comm.log.YYBAdLog
import com.tencent.raft.standard.net.IRDownload
import com.tencent.raft.standard.net.IRNetwork
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 基于 `HttpURLConnection` 的 Reshub 下载器 —— 实现 `com.tencent.raft.standard.net.IRDownload` 接口：
 * 下载一个 URL 到 filePath，并通过 IDownloadCallback 回调 progress / complete。
 *
 * ## 行为约束
 *
 * 内部维护固定 2 线程下载池，不区分下载优先级。
 * 取消时设置取消标志并中断对应任务；正在执行的任务在下一次读取 buffer 前检查标志后退出。
 */
class HttpUrlConnectionDownload : IRDownload {

    // 1) 下载池，固定 2 线程
    private val executor = Executors.newFixedThreadPool(
        DEFAULT_POOL_SIZE,
        object : ThreadFactory {
            // The counter is per factory, so threads are named download-1, download-2 and, if a
            // worker dies and is replaced, download-3.
            private val seq = AtomicInteger(0)
            override fun newThread(r: Runnable): java.lang.Thread =
                java.lang.Thread(r, "yyb-ad-shiply-download-${seq.incrementAndGet()}")
                    .apply { isDaemon = true }
        }
    )

    // 2) [IRDownload] 接口实现 —— 默认走 Normal 优先级
    override fun downloadWithUrl(url: String, filePath: String, callback: IRDownload.IDownloadCallback): IRDownload.IRDownloadTask {
        // The priority is ignored downstream, so both overloads behave the same.
        return downloadWithUrl(url, filePath, IRDownload.DownloadPriority.Normal, callback)
    }

    /** 带优先级重载 —— 本类不区分优先级，直接提交到下载池。 */
    override fun downloadWithUrl(
        url: String,
        filePath: String,
        priority: IRDownload.DownloadPriority,
        callback: IRDownload.IDownloadCallback,
    ): IRDownload.IRDownloadTask {
        // Each request has its own flag, so cancelling one download never affects another queued
        // or running download.
        val cancelled = AtomicBoolean(false)
        val future = executor.submit { doDownload(url, filePath, callback, cancelled) }
        return object : IRDownload.IRDownloadTask {
            override fun cancel(): Boolean {
                // Only the first cancel returns true and interrupts the worker; later calls return
                // false and do nothing. A task cancelled before a pool thread picks it up never
                // runs doDownload, so its callback gets no onComplete.
                val ok = cancelled.compareAndSet(false, true)
                if (ok) future.cancel(true)
                return ok
            }
        }
    }

    // 3) 真正的 HTTP 下载逻辑
    private fun doDownload(
        url: String,
        filePath: String,
        callback: IRDownload.IDownloadCallback,
        cancelled: AtomicBoolean,
    ) {
        val tag = DOWNLOAD_LOG_PREFIX
        // One ResultInfo per download: each exit path fills in its fields once and hands it to
        // onComplete.
        val result = IRNetwork.ResultInfo()
        var conn: HttpURLConnection? = null
        try {
            val urlObj = URL(url)
            conn = (urlObj.openConnection() as HttpURLConnection).apply {
                connectTimeout = CONNECT_TIMEOUT_MS
                readTimeout = READ_TIMEOUT_MS
                requestMethod = "GET"
                instanceFollowRedirects = true
                useCaches = false
                doInput = true
            }
            // Reading responseCode performs the connect and request, so connect timeouts and DNS
            // or socket errors are thrown here and land in the catch block.
            val code = conn.responseCode
            // Any non-2xx status, such as 404 or a redirect that was not followed, ends the
            // download before any file is created.
            if (code !in 200..299) {
                result.errorType = IRNetwork.ResultInfo.ErrorType.HTTP_ERROR
                result.errorCode = code
                result.errorMessage = "HTTP $code ${conn.responseMessage}"
                YYBAdLog.e(TAG, "$tag download HTTP fail [code=$code, url=$url]")
                callback.onComplete(result)
                return
            }
            // This is -1 when the server sends no Content-Length.
            val total = conn.contentLengthLong
            val dst = File(filePath).apply { parentFile?.let { if (!it.exists()) it.mkdirs() } }
            // 4) 先写 .part 临时文件，成功后再 rename
            val tmp = File(dst.parentFile, "${dst.name}$TMP_SUFFIX")
            // Only the bytes actually read are counted, so the final size in the success log is
            // correct even when the length is unknown.
            var written = 0L
            conn.inputStream.use { ins ->
                FileOutputStream(tmp).use { fos ->
                    val buf = ByteArray(BUFFER_SIZE)
                    while (true) {
                        // The flag is checked before each read, so a cancel takes effect within
                        // one buffer of up to 32 KB.
                        if (cancelled.get()) {
                            result.errorType = IRNetwork.ResultInfo.ErrorType.CANCELLED
                            result.errorMessage = "download cancelled"
                            YYBAdLog.w(TAG, "$tag download CANCELLED [url=$url]")
                            callback.onComplete(result)
                            return
                        }
                        val n = ins.read(buf)
                        // Unlike the asset copy, a zero-length read does not end the loop; only -1
                        // does.
                        if (n < 0) break
                        fos.write(buf, 0, n)
                        written += n
                        // With total 100000 the first chunk reports (32768, 100000); with an
                        // unknown length it reports (32768, 32768), so the fraction reads as
                        // complete after each chunk.
                        callback.onProgress(written, if (total > 0) total else written)
                    }
                    fos.flush()
                }
            }
            // The old file is removed first, so if both the rename and the copy below fail, the
            // destination is left absent.
            if (dst.exists()) dst.delete()
            if (!tmp.renameTo(dst)) {
                // rename 失败则复制兜底
                tmp.copyTo(dst, overwrite = true)
                // The copy fallback can throw, for example when the disk is full; that goes to the
                // catch block and is reported as OTHER_ERROR.
                tmp.delete()
            }
            result.errorType = IRNetwork.ResultInfo.ErrorType.SUCCESS
            YYBAdLog.i(TAG, "$tag download OK [size=${written}B, file=$filePath, url=$url]")
            callback.onComplete(result)
        } catch (t: Throwable) {
            when {
                // Once cancel has set the flag, an exception from the interrupted read is reported
                // as CANCELLED rather than as an error; if the exception has no message,
                // "cancelled" is used.
                cancelled.get() -> {
                    result.errorType = IRNetwork.ResultInfo.ErrorType.CANCELLED
                    result.errorMessage = t.message ?: "cancelled"
                    YYBAdLog.w(TAG, "$tag download CANCELLED via exception [url=$url]", t)
                }
                else -> {
                    result.errorType = IRNetwork.ResultInfo.ErrorType.OTHER_ERROR
                    // The message keeps the exception type even when there is no message, for
                    // example "UnknownHostException: " with an empty tail.
                    result.errorMessage = "${t.javaClass.simpleName}: ${t.message ?: ""}"
                    YYBAdLog.e(TAG, "$tag download FAIL [url=$url]", t)
                }
            }
            callback.onComplete(result)
        } finally {
            // Runs on every path, including the early returns for HTTP errors and cancellation;
            // errors from disconnect are swallowed.
            conn?.let { runCatching { it.disconnect() } }
        }
    }

    companion object {
        private const val TAG = "YYBAd-HttpDownload"

        /** 日志统一前缀。 */
        private const val DOWNLOAD_LOG_PREFIX = "Shiply/Download"

        /** 默认下载线程数：2 */
        private const val DEFAULT_POOL_SIZE = 2

        /** 连接超时 15 s */
        private const val CONNECT_TIMEOUT_MS = 15_000

        /** 读超时 30 s */
        private const val READ_TIMEOUT_MS = 30_000

        /** IO 缓冲 32 KB */
        private const val BUFFER_SIZE = 32 * 1024

        /** 下载到临时文件的后缀，成功后 rename 覆盖最终文件。 */
        private const val TMP_SUFFIX = ".part"
    }
}
