// Stand-in for the YYB ad plugin (com.tencent.mobileyybad.plugin.main, the plugin APK that Shiply
// delivers; not in the tree). Its global-settings side: it keeps every setting and callback the
// host hands over; nothing here downloads apps or opens landing pages, so the callbacks are only
// kept.
package com.tencent.mobileyybad.plugin.main.setting

import android.content.Context
import com.tencent.mobileyybad.plugin.bridge.CustomAdDataGeneratorBridge
import com.tencent.mobileyybad.plugin.bridge.GlobalSettingBridge
import com.tencent.mobileyybad.plugin.bridge.GlobalSettingFactoryBridge
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class GlobalSettingFactory : GlobalSettingFactoryBridge {
    override fun create(): GlobalSettingBridge = PluginGlobalSetting
}

object PluginGlobalSetting : GlobalSettingBridge {

    /** Every value the host set, by setter name. */
    val values: MutableMap<String, Any?> = ConcurrentHashMap()

    @Volatile
    var customAdDataGenerator: CustomAdDataGeneratorBridge? = null
        private set

    private var deviceInfoSetting: Map<Int, String>? = null

    private fun keep(name: String, value: Any?) {
        if (value == null) values.remove(name) else values[name] = value
    }

    override fun setApkInstaller(installApk: (String?) -> Boolean) = keep("apkInstaller", installApk)
    override fun setCustomRewardvideoPortraitActivityClassName(className: String) = keep("rewardPortraitActivity", className)
    override fun setCustomRewardvideoLandscapeActivityClassName(className: String) = keep("rewardLandscapeActivity", className)
    override fun setCustomLandscapeActivityClassName(className: String) = keep("landscapeActivity", className)
    override fun setCustomADActivityClassName(className: String) = keep("adActivity", className)
    override fun setCustomFileProviderClassName(className: String) = keep("fileProvider", className)
    override fun setCustomDyanmicViewClassName(className: String) = keep("dynamicView", className)
    override fun setCustomPortraitActivityClassName(className: String) = keep("portraitActivity", className)
    override fun setCustomTransPortraitActivityClassName(className: String) = keep("transPortraitActivity", className)
    override fun setMainProcessDeviceInfo(deviceInfo: String) = keep("mainProcessDeviceInfo", deviceInfo)
    override fun setBackgroundChecker(onBackground: () -> Boolean, onFront: () -> Boolean) = keep("backgroundChecker", onBackground to onFront)
    override fun setChannel(channel: Int) = keep("channel", channel)
    override fun registerAPKDownloadListener(
        onStatusUpdate: (String?, String?, Int, Long, Int, Int, String?, String?, String?, String?) -> Unit
    ) = keep("apkDownloadListener", onStatusUpdate)
    override fun unregisterAPKDownloadListener() = keep("apkDownloadListener", null)
    override fun setAuthorizeListener(authorize: ((JSONObject?) -> Unit, () -> Unit) -> Unit) = keep("authorizeListener", authorize)
    override fun setDarkModeListener(isDarkMode: () -> Boolean) = keep("darkMode", isDarkMode)
    override fun setDataUseNotification(idList: List<Int>, onDataUsed: (Map<Int, String>) -> Unit) = keep("dataUseNotification", idList to onDataUsed)

    @Synchronized
    override fun setDeviceInfoSetting(values: Map<Int, String>) {
        deviceInfoSetting = HashMap(values)
    }

    @Synchronized
    override fun getDeviceInfoSetting(): Map<Int, String>? = deviceInfoSetting?.let { HashMap(it) }

    override fun setThirdPartySDKVersionProvider(getWXOpenSDKVersion: () -> Int, getQQAppVersion: () -> String) =
        keep("thirdPartySdkVersion", getWXOpenSDKVersion to getQQAppVersion)
    override fun setDisablePreloadDynamicData(disable: Boolean) = keep("disablePreloadDynamicData", disable)
    override fun setIsCurrentPageAllowAutoInstall(allow: Boolean) = keep("allowAutoInstall", allow)

    override fun releaseCustomAdDataGenerator() {
        customAdDataGenerator = null
    }

    override fun setAgreePrivacyStrategy(agree: Boolean) = keep("agreePrivacyStrategy", agree)
    override fun setCustomUa(ua: String) = keep("customUa", ua)
    override fun setCustomAPKDownloadDir(dir: String) = keep("apkDownloadDir", dir)
    override fun setLandingPageReportListener(onReport: (String?, Int, String?, String?, Int, Long) -> Unit) = keep("landingPageReport", onReport)
    override fun setCustomWXLuggageListener(
        jumpToWXLuggage: (String?, String?, String?, String?, MutableMap<String?, String?>?, () -> Unit, () -> Unit) -> Unit
    ) = keep("wxLuggage", jumpToWXLuggage)
    override fun setWebViewShareListener(landingPageShareOptions: Int, onShare: (Int, String?, String?, String?, String?) -> Unit) =
        keep("webViewShare", landingPageShareOptions to onShare)
    override fun setWebDownloader(doDownload: (String?, String?, String?, String?, Long, () -> Unit) -> Boolean) = keep("webDownloader", doDownload)
    override fun setCustomLandingPageListener(jumpToCustomLandingPage: (Context?, String?, String?) -> Boolean) = keep("customLandingPage", jumpToCustomLandingPage)
    override fun setAppInstallationChecker(isAppInstalled: (String?) -> Boolean) = keep("appInstallationChecker", isAppInstalled)

    override fun setCustomAdDataGenerator(bridge: CustomAdDataGeneratorBridge) {
        customAdDataGenerator = bridge
    }

    override fun setLogger(onI: (String, String) -> Unit, onD: (String, String) -> Unit, onE: (String, String, Throwable) -> Unit) =
        keep("logger", Triple(onI, onD, onE))
    override fun setProcessName(processName: String) = keep("processName", processName)
}
