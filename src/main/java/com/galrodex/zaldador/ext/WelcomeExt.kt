/*
 * Splash-ad bookkeeping and analytics for the welcome screen. saveSplashAdShown stores the
 * platform with today's date in CacheUtil. getSplashAdPlatformToday reads it back only while that
 * date still matches today, so a record from an earlier day yields null. The report functions send
 * page-visit and click events for the splash ad page through ThinkingDataUtils, and each is
 * skipped until privacy has been agreed. The click reports differ only in their content label and
 * id and in which ad, material and button ids go into the JSON.
 */
package com.galrodex.zaldador.ext

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.local.SplashAdShowInfo

fun getSplashAdPlatformToday():Int?{
    val info = jsonToObject(CacheUtil.getLatestSplashAdPlatform(), SplashAdShowInfo::class.java)
    // Both conditions must hold: null info, or a stored date other than getTodayDate(), returns
    // null. The stored platform therefore stops counting once the day changes.
    if (info != null && info.latestShowDate == getTodayDate()){
        return info.adPlatform
    }
    return null
}

fun saveSplashAdShown(platform:Int){
    CacheUtil.saveLatestSplashAdPlatform(SplashAdShowInfo(getTodayDate(), platform))
}

fun reportPageShow(){
    if (CacheUtil.isPrivacyAgreed()) {
        ThinkingDataUtils.trackPageVisit(
            eventId = "",
            pageName = EventPageProperties.splashAdPageName,
            pageId = EventPageProperties.splashAdPageId,
            result = EventResultProperties.successValue,
            beforeInfo = ""
        )
    }
}

/**
 * The exposure is recorded as a click event with the 549 label and id. Null ids are passed to
 * buildJsonString unchanged.
 */
fun reportAdExposure(advertisingID:Long?, materialID:Long?){
    if (CacheUtil.isPrivacyAgreed()) {
        ThinkingDataUtils.trackPageClick(
            eventId = "",
            pageName = EventPageProperties.splashAdPageName,
            pageId = EventPageProperties.splashAdPageId,
            contentName = EventContentProperties.eventLabel549,
            contentType = EventContentProperties.eventId549,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "advertisingID" to advertisingID,
                "materialID" to materialID
            )
        )
    }
}

/**
 * buttonID is a non-null Int, while the ad and material ids may be null. All three go into the
 * visibility JSON under the 552 label and id.
 */
fun reportAdButtonClick(buttonID:Int, advertisingID:Long?, materialID:Long?){
    if (CacheUtil.isPrivacyAgreed()) {
        ThinkingDataUtils.trackPageClick(
            eventId = "",
            pageName = EventPageProperties.splashAdPageName,
            pageId = EventPageProperties.splashAdPageId,
            contentName = EventContentProperties.eventLabel552,
            contentType = EventContentProperties.eventId552,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "buttonID" to buttonID,
                "advertisingID" to advertisingID,
                "materialID" to materialID,
            )
        )
    }
}

/**
 * This report is the same as reportAdExposure but uses the 551 label and id.
 */
fun reportAdClick(advertisingID:Long?, materialID:Long?){
    if (CacheUtil.isPrivacyAgreed()) {
        ThinkingDataUtils.trackPageClick(
            eventId = "",
            pageName = EventPageProperties.splashAdPageName,
            pageId = EventPageProperties.splashAdPageId,
            contentName = EventContentProperties.eventLabel551,
            contentType = EventContentProperties.eventId551,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "advertisingID" to advertisingID,
                "materialID" to materialID
            )
        )
    }
}

/**
 * 未登录时才需要拉取 OpenInstall 安装参数（快速注册、渠道来源）
 */
fun needOpenInstallParams(): Boolean = !isLoggedIn()
