/*
 * Keeps the splash video's state in one private SharedPreferences file and keeps that state in
 * step with a proxy video cache. saveVideoUrl records the current URL and clears the cached flag
 * whenever the URL changes. preloadVideo streams the video through the proxy URL so the proxy
 * stores it, then sets the flag. isCacheValid combines the flag, the proxy's own check and the
 * size of the cache file, and corrects the flag when they disagree; clearAll wipes every stored
 * key.
 */
package com.galrodex.zaldador.util.screenOnAds

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.galrodex.mvvm.util.DkLogUtils
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SplashDataManager {

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("splash_prefs", Context.MODE_PRIVATE)
    }

    // 保存视频URL
    fun saveVideoUrl(context: Context, url: String) {
        // The old URL is read before the edit so the comparison sees the previous value; saving
        // the same URL again leaves the cached flag as it was.
        val oldUrl = getVideoUrl(context)

        getPreferences(context).edit {
            putString("video_url", url)
            putString("video_md5", url.toMD5)

            // URL变化则重置缓存状态
            if (oldUrl != url) {
                putBoolean("video_cached", false)
                DkLogUtils.debug("开屏广告", "Video URL changed, reset cache status")
            }
            putLong("last_update", System.currentTimeMillis())
        }

        DkLogUtils.debug("开屏广告", "Saved video URL: $url")
    }

    // 获取视频URL
    fun getVideoUrl(context: Context): String? {
        return getPreferences(context).getString("video_url", null)
    }

    // 标记视频已缓存
    private fun markVideoCached(context: Context, cached: Boolean) {
        getPreferences(context).edit {
            putBoolean("video_cached", cached)
        }
        DkLogUtils.debug("开屏广告", "Mark video cached: $cached")
    }

    // 检查视频缓存有效性（SP + 代理缓存服务Key + 实际文件）
    fun isCacheValid(context: Context): Boolean {
        // With no saved URL there is nothing to check, so the result is false and the proxy is not
        // asked.
        val videoUrl = getVideoUrl(context) ?: return false
        val cached = getPreferences(context).getBoolean("video_cached", false)

        // 1. 代理缓存服务缓存检查
        val proxyCached = SplashVideoCacheManager.isCached(context, videoUrl)

        // 2. 实际LRU缓存文件检查
        val cacheFile = SplashVideoCacheManager.getCacheFile(context, videoUrl)
        // A file must exceed 102,400 bytes to count; an empty or smaller file is treated as not
        // cached.
        val fileExists = cacheFile.exists() && cacheFile.length() > 100 * 1024 // 大于100KB

        DkLogUtils.debug("开屏广告", """
            Cache Status Check:
            - SP Cached: $cached
            - Proxy Cached: $proxyCached
            - File Cached: $fileExists (${if (cacheFile.exists()) "${cacheFile.length()} bytes" else "not exists"})
            - Cache File: ${cacheFile.absolutePath}
        """.trimIndent())

        val isValid = cached && proxyCached && fileExists

        // 如果SP显示已缓存但文件不存在，重置状态
        if (cached && !fileExists) {
            markVideoCached(context, false)
            DkLogUtils.warn("开屏广告", "Cache file missing, reset SP status")
            return false
        }

        // 如果文件存在但SP未标记，更新SP
        if (!cached && fileExists && proxyCached) {
            markVideoCached(context, true)
            DkLogUtils.debug("开屏广告", "File cached but SP not marked, update SP status")
            return true
        }

        return isValid
    }

    // 预加载视频
    suspend fun preloadVideo(context: Context, videoUrl: String): Boolean = withContext(
        Dispatchers.IO) {
        // Runs on Dispatchers.IO because the connection, the blocking reads and Thread.sleep would
        // otherwise stall the caller's thread. Any exception, including a timeout, is logged and
        // turned into false.
        try {
            DkLogUtils.debug("开屏广告", "Start preloading video: $videoUrl")

            // 先检查缓存服务是否已有
            if (SplashVideoCacheManager.isCached(context, videoUrl)) {
                DkLogUtils.debug("开屏广告", "Video already cached")
                markVideoCached(context, true)
                return@withContext true
            }

            // 通过代理缓存服务URL触发下载
            val proxyUrl = SplashVideoCacheManager.getProxyUrl(context, videoUrl)
            DkLogUtils.debug("开屏广告", "Proxy URL: $proxyUrl")

            val connection = URL(proxyUrl).openConnection() as HttpURLConnection
            // Connect and read timeouts are 60,000 ms each; a stall past either throws and ends in
            // the catch branch.
            connection.connectTimeout = 60000
            connection.readTimeout = 60000
            connection.requestMethod = "GET"
            connection.connect()

            val responseCode = connection.responseCode
            DkLogUtils.debug("开屏广告", "Response code: $responseCode")

            if (responseCode == HttpURLConnection.HTTP_OK) {
                val contentLength = connection.contentLength
                DkLogUtils.debug("开屏广告", "Content length: $contentLength bytes")

                val inputStream = connection.inputStream
                val buffer = ByteArray(8192)
                var bytesRead: Int
                var totalBytes = 0L

                // 读取数据
                try {
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        totalBytes += bytesRead

                        // 每下载10%记录一次进度
                        if (contentLength > 0 && totalBytes % (contentLength / 10) < 8192) {
                            val progress = (totalBytes * 100 / contentLength)
                            DkLogUtils.debug("开屏广告", "Download progress: ${progress}%")
                        }
                    }
                } finally {
                    inputStream.close()
                    connection.disconnect()
                }

                DkLogUtils.debug("开屏广告", "Download completed: $totalBytes bytes")

                // 稍等片刻再验证缓存
                Thread.sleep(500)

                // 验证缓存
                val isCached = SplashVideoCacheManager.isCached(context, videoUrl)
                val cacheFile = SplashVideoCacheManager.getCacheFile(context, videoUrl)

                DkLogUtils.debug("开屏广告", """
                        Cache verification:
                        - Is cached: $isCached
                        - File exists: ${cacheFile.exists()}
                        - File size: ${cacheFile.length()} bytes
                        - File path: ${cacheFile.absolutePath}
                    """.trimIndent())

                // Only the proxy's answer decides the result; the file's existence and size are
                // only logged here.
                if (isCached) {
                    markVideoCached(context, true)
                    DkLogUtils.debug("开屏广告", "Video preload SUCCESS")
                    true
                } else {
                    DkLogUtils.error("开屏广告", "Video preload FAILED: Cache verification failed")
                    false
                }
            } else {
                DkLogUtils.error("开屏广告", "Video preload FAILED: HTTP $responseCode")
                connection.disconnect()
                false
            }
        } catch (e: Exception) {
            DkLogUtils.errorWithThrowable("开屏广告", "Video preload FAILED with exception", e)
            e.printStackTrace()
            false
        }
    }

    // 清理所有数据
    fun clearAll(context: Context) {
        // Removes every key in splash_prefs, including the URL and the cached flag; this method
        // does not delete any cache file.
        getPreferences(context).edit { clear() }
        DkLogUtils.debug("开屏广告", "Cleared all data: sp文件")
    }
}
