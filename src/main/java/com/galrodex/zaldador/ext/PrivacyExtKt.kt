/*
 * Starts the privacy-gated SDKs in a fixed order: the OAID request, third-party SDKs, the ad SDK
 * with its channel and platform, a custom crash log entry, the ad placement ids, and then the
 * location service's privacy consent flag.
 */
package com.galrodex.zaldador.ext

import android.content.Context
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.constant.PlatformConstant
import com.galrodex.zaldador.util.OaidCacheUtil
import com.galrodex.zaldador.util.ThirdSdkRealInitUtil
import com.tencent.map.geolocation.TencentLocationManager
import com.umeng.umcrash.UMCrash

/**
 * 同意"用户隐私政策  "后再调用第三方库的初始化
 */
fun initPrivacySdks(context: Context?) {
    // Without a context nothing is initialised, not even the location consent flag.
    if (context == null) {
        return
    }
    // 请求OAID
    OaidCacheUtil.requestOaidIfMissing(context)
    // 初始化三方库
    ThirdSdkRealInitUtil.initThirdPartySdks()
    // 广告初始化
    AdsSdkService.instance.initSdk(context, PlatformConstant.channelId, PlatformConstant.platformType)
    UMCrash.generateCustomLog("ToBidAD", "ToBidAd_Init")
    AdsSdkService.instance.setPlacementIds(
        rewardPlacementId = PlatformConstant.huaweiAppId,
        interstitialPlacementId = PlatformConstant.qqAppId,
        bannerPlacementId = PlatformConstant.weiboAppId,
        operatePlacementId = PlatformConstant.wxAppId,
    )

    // 腾讯定位服务
    TencentLocationManager.setUserAgreePrivacy(true)
}
