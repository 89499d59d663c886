/*
 * Owns the shared ThinkingData SDK instance and the user properties attached to events. initialize
 * creates it only after privacy consent, logs in the cached uid, registers static and dynamic
 * super properties and turns on automatic app events. track calls initialize lazily while the
 * instance is still null. Every other call goes through sdk?, so all of them do nothing until
 * initialize succeeds.
 */
package com.galrodex.zaldador.util.thinkingdata

import android.content.Context
import android.webkit.WebView
import cn.thinkingdata.android.TDConfig
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.blankj.utilcode.util.NetworkUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.ext.getGenderText
import com.galrodex.zaldador.ext.isEmulator
import com.galrodex.zaldador.ext.isLoggedIn
import com.galrodex.zaldador.ext.isProduction
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.ChannelHelper
import org.json.JSONObject

class ThinkingDataManager {

    companion object {

        var sdk: ThinkingAnalyticsSDK? = null

        fun initialize(context: Context){
            if (!CacheUtil.isPrivacyAgreed()) {
                return
            }
            ThinkingAnalyticsSDK.enableTrackLog(!isProduction())
            val config = TDConfig.getInstance(context, "YOUR_THINKING_DATA_APP_ID", "https://collector.example/")
            // sdk must be assigned before login and setUserProperties, since both do nothing while
            // it is null.
            sdk = ThinkingAnalyticsSDK.sharedInstance(config)
            // 初始化id
            sdk?.login(CacheUtil.getUid())
            setUserProperties()
            // 初始化事件
            val eventArray: MutableList<ThinkingAnalyticsSDK.AutoTrackEventType> = ArrayList()
            eventArray.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL)
            eventArray.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START)
            eventArray.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END)
            // Install, start and end events are always tracked, and crash events only in
            // production.
            if(isProduction()){
                eventArray.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH)
            }
            sdk?.enableAutoTrack(eventArray)
        }

        fun logout() {
            // Super properties are cleared before the SDK logout. Environment, IP and channel are
            // not unset, so they stay attached.
            unsetUserProperties()
            sdk?.logout()
        }

        // 本地环境类型转换为上报的环境编码
        private fun getEnvironmentCode(): String{
            // Emulators and production builds always report type 1. Otherwise the cached switch
            // bean decides, defaulting to 1 when absent. For example, type 3 maps to "2", and an
            // unlisted type such as 5 gives "".
            val environmentType = when {
                isEmulator() || isProduction() -> 1
                else -> CacheUtil.getSwitchEnvironmentBean()?.environmentType ?: 1
            }
            return when (environmentType) {
                1 -> "4"
                2 -> "1"
                3 -> "2"
                4 -> "3"
                else -> ""
            }
        }

        fun createProperties(): JSONObject {
            return JSONObject()
        }

        /**
         * Registered as the dynamic super-properties tracker, so userType (2 when logged in, 1
         * otherwise) is computed each time the SDK asks, not fixed when setUserProperties ran.
         */
        private fun buildUserProperties(): JSONObject {
            val properties = createProperties()
            properties.put("userType", if (isLoggedIn()) 2 else 1)
            return properties
        }

        fun login(accountId: String?) {
            // Null or blank ids are ignored, so the current login id is kept.
            if (accountId.isNullOrBlank()) {
                return
            }
            sdk?.login(accountId)
        }

        fun setUserProperties(tempPhone: String? = null) {
            val properties = createProperties()
            properties.put("environment", getEnvironmentCode())
            val userGender = getGenderText(CacheUtil.getUserGender())
            if (userGender.isNotBlank()) {
                properties.put("gender", userGender)
            }
            // A non-blank tempPhone wins over the cached phone, and with neither, no phone key is
            // set.
            if(!tempPhone.isNullOrBlank()){
                properties.put("phone", tempPhone)
            }else if (CacheUtil.getUserPhone().isNotBlank()) {
                properties.put("phone", CacheUtil.getUserPhone())
            }
            // On Wi-Fi the Wi-Fi address is used; otherwise an IPv4 address from the device's
            // interfaces is used.
            val networkIpAddress = if (NetworkUtils.isWifiConnected()) {
                NetworkUtils.getIpAddressByWifi()
            } else {
                NetworkUtils.getIPAddress(true)
            }
            properties.put("IP", networkIpAddress)
            val channel = ChannelHelper.getChannel(GApp.instance)
            properties.put("channel", channel)

            if (CacheUtil.getUserRegisterTime().isNotBlank()) {
                properties.put("reg_time", CacheUtil.getUserRegisterTime())
            }
            if (CacheUtil.getUserRegisterChannel().isNotBlank()) {
                properties.put("reg_channel", CacheUtil.getUserRegisterChannel())
            }
            sdk?.setSuperProperties(properties)
            sdk?.setDynamicSuperPropertiesTracker { buildUserProperties() }
        }

        fun bindJsBridge(webView: WebView) {
            try {
                sdk?.setJsBridge(webView)
            } catch (_: Throwable) {
            }
        }

        fun track(key: String, properties: JSONObject) {
            // If privacy consent is still missing, initialize returns early, sdk stays null and
            // the event is dropped.
            if(sdk == null){
                initialize(GApp.instance)
            }
            sdk?.track(key, properties)
        }

        fun unsetUserProperties() {
            sdk?.unsetSuperProperty("phone")
            sdk?.unsetSuperProperty("gender")
            sdk?.unsetSuperProperty("reg_time")
            sdk?.unsetSuperProperty("reg_channel")
        }
    }
}
