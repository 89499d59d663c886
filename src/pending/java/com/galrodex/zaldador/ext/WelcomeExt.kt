package com.galrodex.zaldador.ext

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.local.SplashAdShowInfo

/**
 * Returns the platform only if it was recorded today. Otherwise it returns null.
 */
fun getSplashAdPlatformToday():Int?{
    val info = jsonToObject(CacheUtil.getLatestSplashAdPlatform(), SplashAdShowInfo::class.java)
    if (info != null && info.latestShowDate == getTodayDate()){
        return info.adPlatform
    }
    return null
}

/**
 * Overwrites the single stored record, so only the latest platform and its date are kept.
 */
fun saveSplashAdShown(platform:Int){
    CacheUtil.saveLatestSplashAdPlatform(SplashAdShowInfo(getTodayDate(), platform))
}

fun reportPageShow(){
    // All reports here are sent only after privacy consent. Without it, nothing is tracked.
    if (CacheUtil.isPrivacyAgreed()) {
        ThinkingDataUtils.trackPageEntry(
            job_id = "",
            page_name = EventPageProperties.pageName(),
            page_type = EventPageProperties.pageType(),
            result = EventResultProperties.successValue,
            page_id = ""
        )
    }
}

fun reportAdExposure(advertisingID:Long?, materialID:Long?){
    if (CacheUtil.isPrivacyAgreed()) {
        // Exposure uses the 549 label and id. Click and button click use 551 and 552, so keep each
        // label paired with its own id.
        ThinkingDataUtils.trackContentDetail(
            job_id = "",
            page_name = EventPageProperties.pageName(),
            page_type = EventPageProperties.pageType(),
            page_label = EventContentProperties.eventLabel549,
            page_id = EventContentProperties.eventId549,
            parameter = ConversionEntityUtils.buildJsonString(
                "advertisingID" to advertisingID,
                "materialID" to materialID
            )
        )
    }
}

fun reportAdButtonClick(buttonID:Int, advertisingID:Long?, materialID:Long?){
    if (CacheUtil.isPrivacyAgreed()) {
        ThinkingDataUtils.trackContentDetail(
            job_id = "",
            page_name = EventPageProperties.pageName(),
            page_type = EventPageProperties.pageType(),
            page_label = EventContentProperties.eventLabel552,
            page_id = EventContentProperties.eventId552,
            parameter = ConversionEntityUtils.buildJsonString(
                "buttonID" to buttonID,
                "advertisingID" to advertisingID,
                "materialID" to materialID,
            )
        )
    }
}

fun reportAdClick(advertisingID:Long?, materialID:Long?){
    if (CacheUtil.isPrivacyAgreed()) {
        ThinkingDataUtils.trackContentDetail(
            job_id = "",
            page_name = EventPageProperties.pageName(),
            page_type = EventPageProperties.pageType(),
            page_label = EventContentProperties.eventLabel551,
            page_id = EventContentProperties.eventId551,
            parameter = ConversionEntityUtils.buildJsonString(
                "advertisingID" to advertisingID,
                "materialID" to materialID
            )
        )
    }
}
