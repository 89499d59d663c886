/*
 * Loads splash-ad images through Glide in two steps, using the application context. cacheAds
 * fetches a list of URLs into Glide's cache in the background. loadAdHitCache later shows one of
 * them in an ImageView only if it can be served from cache, reporting a hit or a miss through
 * callbacks. Every listener only logs, or calls back, and returns false, so Glide's normal
 * handling of the result stays in place.
 */
package com.galrodex.zaldador.util.screenOnAds

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.galrodex.zaldador.GApp
import com.galrodex.mvvm.util.DkLogUtils
import java.io.File

class ScreenOnAdsManager {
    private val tag = "ScreenOnAdsManager"

    /**
     * 预加载多张开屏图
     */
    fun cacheAds(urls: List<String>?) {
        // A null list downloads nothing. Each URL gets its own request, and submit() starts it
        // without waiting, so the method returns before any download ends.
        urls?.forEach { url ->
            DkLogUtils.info(tag, "cacheAds: 开始下载 url = $url")
            Glide.with(GApp.instance)
                .downloadOnly()
                .load(url)
                .addListener(object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File>,
                        isFirstResource: Boolean
                    ): Boolean {
                        DkLogUtils.info(tag, "cacheAds: 下载失败 url = $url")
                        return false
                    }

                    override fun onResourceReady(
                        resource: File,
                        model: Any,
                        target: Target<File>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        DkLogUtils.info(tag, "cacheAds: 下载成功 url = $url")
                        return false
                    }
                })
                .submit()

        }
    }

    /**
     * 强制从缓存加载
     * @param adUrl 图片链接
     * @param imageView 目标 ImageView
     * @param successHit 命中缓存
     * @param missedHit 未命中缓存
     */
    fun loadAdHitCache(adUrl: String, imageView: ImageView, successHit: () -> Unit, missedHit: () -> Unit) {
        // onlyRetrieveFromCache makes Glide fail instead of going to the network, so a URL that
        // was not cached earlier reaches onLoadFailed and triggers missedHit.
        Glide.with(GApp.instance)
            .load(adUrl)
            // 1. 按原图尺寸加载
            .apply(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                // 2. 使用 RGB_565 格式，减少内存占用
            .format(DecodeFormat.PREFER_RGB_565))
            .onlyRetrieveFromCache(true)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The callback runs before logging; returning false lets Glide still notify
                    // the ImageView target of the failure.
                    missedHit.invoke()
                    DkLogUtils.info(tag, "loadAdHitCache: 未命中缓存 adUrl = $adUrl")
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide set the drawable into imageView after successHit
                    // has run.
                    successHit.invoke()
                    DkLogUtils.info(tag, "loadAdHitCache: 命中缓存 adUrl = $adUrl")
                    return false
                }
            })
            .into(imageView)
    }
}
