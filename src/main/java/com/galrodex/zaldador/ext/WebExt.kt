/*
 * Prepares WebViews and links for in-app web pages. setupWebView turns on JavaScript, zoom, DOM
 * storage and a cache mode chosen by network availability. It then appends a JSON block from
 * buildWebBaseInfoJson to the user agent. Device details go into that block only after privacy
 * consent; before that the fields are blank. buildT5PageUrl adds uid and role_id query parameters
 * to page URLs, and both String extensions wrap it. The Activity form of checkUrl sends scheme
 * links to an ACTION_VIEW intent and http links to openWebPage, passing extUploadData along in
 * both cases.
 */
package com.galrodex.zaldador.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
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
    // Before consent the same shape is sent with empty strings and a zero status bar height, so
    // the page still receives h5Type, webviewType, env and jsNum.
    val webBaseInfo = if (CacheUtil.isPrivacyAgreed()) {
        WebBaseInfo(
            app_version = getCleanAppVersion(),
            os = "Android",
            os_version = DeviceUtils.getSDKVersionName(),
            device_id = DeviceUtils.getUniqueDeviceId(),
            channel = ChannelHelper.getChannel(GApp.instance),
            device_model = DeviceUtils.getModel(),
            status_bar_height = BarUtils.getStatusBarHeight(),
            network_type = NetworkUtils.getNetworkType().name,
            device_type = "Phone",
            h5Type = h5Type,
            webviewType = webviewType,
            env = envEn,
            jsNum = PlatformConstant.platformType
        )
    } else {
        WebBaseInfo(
            app_version = "",
            os = "Android",
            os_version = "",
            device_id = "",
            channel = "",
            device_model = "",
            status_bar_height = 0,
            network_type = "",
            device_type = "Phone",
            h5Type = h5Type,
            webviewType = webviewType,
            env = envEn,
            jsNum = PlatformConstant.platformType
        )
    }
    return GsonUtils.toJson(webBaseInfo)
}

fun getWebViewVersionInfo(): WebViewVersionInfo {
    // A null package gives null version and package names through the safe calls, and any
    // exception while reading the package gives the same empty result.
    return try {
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
    // The analytics bridge is bound only after privacy consent, matching the consent check in
    // buildWebBaseInfoJson.
    if (CacheUtil.isPrivacyAgreed()) {
        ThinkingDataManager.bindJsBridge(this)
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
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        domStorageEnabled = true
        // The cache mode is chosen once, at setup: offline, cached pages may load without the
        // network. The mode is not updated if connectivity changes later.
        if (NetWorkUtils.isNetworkAvailable(context)) {
            cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK;
        }
        // The existing user agent is kept as a prefix and the JSON sits between '#webBaseInfo' and
        // '#'. Calling setupWebView twice on the same WebView appends a second block.
        userAgentString = "${settings.userAgentString} #webBaseInfo${
            buildWebBaseInfoJson(
                h5Type,
                webviewType,
                envEn
            )
        }#"
    }
}

/**
 * 游戏页地址拼上用户 id 和角色 id
 */
fun buildT5PageUrl(url: String?, userId: String?, roleId: String?): String {
    if (url.isNullOrBlank()) return ""
    return Uri.parse(url).buildUpon()
        .appendQueryParameter("uid", userId.orEmpty())
        .appendQueryParameter("role_id", roleId.orEmpty())
        .build().toString()
}

fun String?.buildUrl(userId: String?, roleId: String?): String = buildT5PageUrl(this, userId, roleId)

fun String?.buildPageUrl(userId: String?, roleId: String?): String = buildT5PageUrl(this, userId, roleId)

/**
 * 网页的状态栏：透明，darkFont 为深色文字
 */
fun applyStatusBarStyle(activity: Activity, darkFont: Boolean) {
    ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(darkFont).init()
}

/**
 * 打开服务器校验通过的链接：站内 scheme 由 SchemeActivity 处理，网页在内置浏览器打开
 */
fun String?.checkUrl(ctx: Fragment, extUploadData: String?, isSelf: Boolean = false) =
    ctx.openCommonLink(this, extUploadData)

fun String?.checkUrl(ctx: Activity, extUploadData: String?, isSelf: Boolean = false) {
    // A null receiver returns at once, and a string that matches neither prefix does nothing.
    val url = this ?: return
    // The extra 'KEY_PREVIOUS_PAGE_DATA' carries extUploadData to the receiving screen. If no
    // activity can handle the intent, the error is printed and otherwise ignored.
    if (url.startsWith("fenberex://page")) {
        try {
            ctx.startActivity(
                Intent(Intent.ACTION_VIEW, parseSchemeUri(url)).apply {
                    putExtra("KEY_PREVIOUS_PAGE_DATA", extUploadData)
                }
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    } else if (url.startsWith("http")) {
        ctx.openWebPage(url = url, previousPageData = extUploadData)
    }
}
