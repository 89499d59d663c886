/*
 * Downloads bottom bar images into Glide's disk cache in parallel and returns the files that
 * loaded. Each URL gets its own IO coroutine inside one coroutineScope, so the call suspends until
 * every download finishes or fails.
 */
package com.galrodex.zaldador.util.bottomBar

import com.bumptech.glide.Glide
import com.galrodex.zaldador.GApp
import com.galrodex.mvvm.util.DkLogUtils
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class BottomBarConfigManager {
    /**
     * 预加载图片资源，通过Glide将图片缓存到本地磁盘
     */
    suspend fun preloadImages(urls: ArrayList<String>): List<File> = coroutineScope {
        urls.map { url ->
            async(Dispatchers.IO) {
                try {
                    // Each blocking get waits at most 10 seconds; a timeout or load error is
                    // caught and logged, so one bad URL does not cancel the others.
                    Glide.with(GApp.instance)
                        .downloadOnly()
                        .load(url)
                        .submit()
                        .get(10, TimeUnit.SECONDS) // 设置10s超时
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 预加载图片资源异常
                    DkLogUtils.i("cacheBottomBarConfigs: " + "preloadImages \u9884\u52a0\u8f7d\u56fe\u7247\u8d44\u6e90\u5f02\u5e38")
                    // Failed URLs yield null and are dropped by filterNotNull, so the result can
                    // be shorter than urls and no longer lines up with it by index.
                    null
                }
            }
        }.awaitAll()
            .filterNotNull()
    }
}
