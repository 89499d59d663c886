package com.galrodex.zaldador.ext

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.constant.PlatformConstant
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.ChannelHelper
import com.galrodex.zaldador.util.NetWorkUtils
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataManager
import com.galrodex.model.bean.h5.WebBaseInfo
import com.galrodex.model.bean.local.WebViewVersionInfo

fun buildWebBaseInfoJson(h5Type: Int, webviewType: Int, envEn: String): String {
    // Before privacy consent, device, version, channel and network fields are sent empty. Only
    // fixed values and the caller's arguments pass through.
    val webBaseInfo = if (CacheUtil.isPrivacyAgreed()) {
        WebBaseInfo(
            version = getCleanAppVersion(),
            device_os = "Android",
            os_version = DeviceUtils.d(),
            device_brand = DeviceUtils.f(),
            channel_diff = ChannelHelper.getChannel(GApp.instance),
            device_id = DeviceUtils.c(),
            status_bar_height = BarUtils.d(),
            network_type = NetworkUtils.d().name,
            open_pattern = "Phone",
            h5_type = h5Type,
            webview_type = webviewType,
            webview_env = envEn,
            platform_type = PlatformConstant.platformType
        )
    } else {
        WebBaseInfo(
            version = "",
            device_os = "Android",
            os_version = "",
            device_brand = "",
            channel_diff = "",
            device_id = "",
            status_bar_height = 0,
            network_type = "",
            open_pattern = "Phone",
            h5_type = h5Type,
            webview_type = webviewType,
            webview_env = envEn,
            platform_type = PlatformConstant.platformType
        )
    }
    return GsonUtils.toJson(webBaseInfo)
}

fun getWebViewVersionInfo(): WebViewVersionInfo {
    return try {
        // Can return null when no WebView package is found. Any throw gives both fields as null
        // rather than failing.
        val packageInfo: PackageInfo? = WebView.getCurrentWebViewPackage()
        WebViewVersionInfo(
            packageInfo?.versionName, packageInfo?.packageName
        )
    } catch (t: Throwable) {
        WebViewVersionInfo(null, null)
    }
}

/**
 * 初始化 WebView 配置
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.setupWebView(h5Type: Int, webviewType: Int = 0, envEn: String) {
    // The analytics JS bridge is attached only after privacy consent. Settings below apply either
    // way.
    if (CacheUtil.isPrivacyAgreed()) {
        ThinkingDataManager.setJsBridge(this)
    }
    scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    settings.apply {
        //支持js
        javaScriptEnabled = true
        //设置是否支持缩放
        builtInZoomControls = true
        //隐藏Webview 缩放按钮
        displayZoomControls = false
        //扩大比例的缩放
        useWideViewPort = true
        //自适应屏幕
        loadWithOverviewMode = true
        defaultTextEncodingName = "UTF-8"
        //允许加载网络图片
        blockNetworkImage = false
        mediaPlaybackRequiresUserGesture = false
        // Lets an HTTPS page load some HTTP content instead of blocking all of it.
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        domStorageEnabled = true
        // When offline, cached pages are used even if stale, so previously seen content can still
        // open.
        if (NetWorkUtils.isNetworkAvailable(context)) {
            cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK;
        }
        // Appends the info as "#webBaseInfo{json}#" so the page can find it between the markers.
        // This reads the current agent string, so every call appends another block.
        userAgentString = "${settings.userAgentString} #webBaseInfo${
            buildWebBaseInfoJson(
                h5Type,
                webviewType,
                envEn
            )
        }#"
    }
}
