/*
 * Defines the settings surface the plugin drives on the host: plain values such as channel, UA,
 * download directory, privacy consent and process name; class names for custom activities, the
 * file provider and the dynamic view; and lambdas handed across. Some lambdas return a value that
 * answers a question: whether an APK installs, whether an app is installed, foreground or
 * background state, dark mode, and SDK versions. Others only receive events such as download
 * status, landing page reports, shares and log lines. unregisterAPKDownloadListener takes no
 * argument, so it cannot name which listener to drop. Instances come from
 * GlobalSettingFactoryBridge.create.
 */
package com.tencent.mobileyybad.plugin.bridge

import android.content.Context
import org.json.JSONObject

/**
 * GlobalSetting 桥接接口
 *
 * 宿主负责实现，插件通过此接口设置公共配置。
 */
interface GlobalSettingBridge {

    /**
     * 设置 APK 安装逻辑
     */
    fun setApkInstaller(installApk: (String?) -> Boolean)

    /**
     * 设置自定义竖屏激励视频页面 ActivityClassName
     */
    fun setCustomRewardvideoPortraitActivityClassName(className: String)

    /**
     * 设置自定义横屏激励视频页面 ActivityClassName
     */
    fun setCustomRewardvideoLandscapeActivityClassName(className: String)

    /**
     * 设置自定义横屏页面 ActivityClassName
     */
    fun setCustomLandscapeActivityClassName(className: String)

    /**
     * 设置自定义广告页面 ActivityClassName
     */
    fun setCustomADActivityClassName(className: String)

    /**
     * 设置自定义 FileProviderClassName
     */
    fun setCustomFileProviderClassName(className: String)

    /**
     * 设置自定义动态视图 ClassName
     */
    fun setCustomDyanmicViewClassName(className: String)

    /**
     * Takes the activity as a class name string, like the other setCustom...ClassName methods, so
     * no Class object has to cross the bridge.
     */
    fun setCustomPortraitActivityClassName(className: String)

    /**
     * Uses the same string-name contract as setCustomPortraitActivityClassName, but sets a
     * separate activity slot.
     */
    fun setCustomTransPortraitActivityClassName(className: String)
    /**
     * 设置主进程设备信息
     */
    fun setMainProcessDeviceInfo(deviceInfo: String)

    /**
     * 设置前后台检测
     * @param onBackground 是否处于后台
     * @param onFront 是否处于前台
     */
    fun setBackgroundChecker(onBackground: () -> Boolean, onFront: () -> Boolean)

    /**
     * 渠道
     */
    fun setChannel(channel: Int)

    /**
     * 注册 APK 下载状态监听
     */
    fun registerAPKDownloadListener(
        onStatusUpdate: (
            status: String?,
            taskId: String?,
            downloadSize: Int,
            pkgLen: Long,
            percent: Int,
            networkType: Int,
            filename: String?,
            pkgName: String?,
            appName: String?,
            errormsg: String?
        ) -> Unit
    )

    /**
     * 取消注册 APK 下载状态监听
     */
    fun unregisterAPKDownloadListener()

    /**
     * 设置授权回调
     */
    fun setAuthorizeListener(authorize: (open: (JSONObject?) -> Unit, cancel: () -> Unit) -> Unit)

    /**
     * 设置暗黑模式 保持跟主app一致
     */
    fun setDarkModeListener(isDarkMode: () -> Boolean)

    /**
     * 设置用户数据使用通知
     */
    fun setDataUseNotification(idList: List<Int>, onDataUsed: (Map<Int, String>) -> Unit)

    /**
     * 设置设备信息配置
     */
    fun setDeviceInfoSetting(values: Map<Int, String>)

    /**
     * 获取设备信息配置
     */
    fun getDeviceInfoSetting(): Map<Int, String>?

    /**
     * 设置第三方 SDK 版本提供者
     */
    fun setThirdPartySDKVersionProvider(
        getWXOpenSDKVersion: () -> Int,
        getQQAppVersion: () -> String
    )

    /**
     * 设置 动态模版 数据预加载开关
     */
    fun setDisablePreloadDynamicData(disable: Boolean)

    /**
     *
     * @param  allow true 表示允许在当前可见页面自动安装，false则不允许
     */
    fun setIsCurrentPageAllowAutoInstall(allow: Boolean)

    /**
     * 释放自定义广告数据生成器
     */
    fun releaseCustomAdDataGenerator()

    /**
     * 设置是否同意隐私政策
     */
    fun setAgreePrivacyStrategy(agree: Boolean)

    /**
     * 设置自定义UA信息
     */
    fun setCustomUa(ua: String)

    /**
     * 设置自定义ApkDownloadDir信息
     */
    fun setCustomAPKDownloadDir(dir: String)

    /**
     * 设置落地页上报监听
     * @param onReport 落地页上报回调
     */
    fun setLandingPageReportListener(
        onReport: (
            pkgName: String?,
            code: Int,
            errMsg: String?,
            url: String?,
            index: Int,
            traceId: Long
        ) -> Unit
    )

    /**
     * The registered lambda gets successCallback and failCallback as arguments and returns Unit,
     * so it reports the outcome of the jump by calling one of them, not through a return value.
     * referInfo is a mutable map whose keys and values may be null.
     */
    fun setCustomWXLuggageListener(
        jumpToWXLuggage: ((
            name: String?,
            path: String?,
            appList: String?,
            qboxData: String?,
            referInfo: MutableMap<String?, String?>?,
            successCallback: () -> Unit,
            failCallback: () -> Unit
        ) -> Unit)
    )

    /**
     * 设置 WebView 里点击"分享"的行为监听
     * @param landingPageShareOptions 分享选项
     */
    fun setWebViewShareListener(
        landingPageShareOptions: Int,
        onShare: (
            type: Int,
            title: String?,
            summary: String?,
            thumburl: String?,
            url: String?
        ) -> Unit
    )

    /**
     * The registered lambda both returns a Boolean and receives an onResult callback. The file
     * name reaches it split into fileNameWithoutExt and fileExt, and every string parameter may be
     * null.
     */
    fun setWebDownloader(doDownload: (
            linkUrl: String?,
            referUrl: String?,
            fileNameWithoutExt: String?,
            fileExt: String?,
            maybeFileSize: Long,
            onResult: () -> Unit
        ) -> Boolean
    )

    /**
     * 自定义落地页跳转的监听器
     */
    fun setCustomLandingPageListener(
        jumpToCustomLandingPage: ((
            context: Context?,
            clickUrl: String?,
            landingPageExtraJson: String?
        ) -> Boolean)
    )

    /**
     * 设置应用安装状态检查逻辑
     */
    fun setAppInstallationChecker(isAppInstalled: (String?) -> Boolean)

    /**
     * Mounts a generator whose loadAD returns whether it handled a request.
     * releaseCustomAdDataGenerator takes no argument, so it names no particular generator.
     */
    fun setCustomAdDataGenerator(bridge: CustomAdDataGeneratorBridge)

    /**
     * 设置日志输出
     */
    fun setLogger(
        onI: (String, String) -> Unit,
        onD: (String, String) -> Unit,
        onE: (String, String, Throwable) -> Unit
    )

    /**
     * 设置进程名
     */
    fun setProcessName(processName: String)
}
