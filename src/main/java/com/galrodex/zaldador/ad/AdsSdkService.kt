/*
 * Holds one shared service that starts the ad SDK and routes work to four per-format managers:
 * reward, interstitial, banner and operate. initSdk configures and starts the SDK once it
 * succeeds, initAds creates each manager's ad for an activity, and prepareAds releases them again.
 * loadAdByType and showAdByType map integer codes to the matching manager, while the show helpers
 * first install per-request listeners on the shared managers. Every caller shares the same manager
 * instances, so placement ids, user ids and listeners set by one caller apply to all.
 * setPlacementIds must run before initAds, because initAds reads two placement ids.
 */
package com.galrodex.zaldador.ad

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.BDAdConfig
import com.blankj.utilcode.util.DeviceUtils
import com.galrodex.zaldador.ad.banner.AdBannerManager
import com.galrodex.zaldador.ad.banner.IBannerAdLoadCallback
import com.galrodex.zaldador.ad.interstitial.AdInterstitialManager
import com.galrodex.zaldador.ad.interstitial.StayTaskListener
import com.galrodex.zaldador.ad.operate.AdOperateManager
import com.galrodex.zaldador.ad.reward.AdRewardManager
import com.qq.e.comm.managers.setting.GlobalSetting
import com.velrilio.sdk.WMAdConfig
import com.velrilio.sdk.WMCustomController
import com.velrilio.sdk.WMNetworkInitListener
import com.velrilio.sdk.WindMillAd
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.models.AdInfo
import kotlin.LazyThreadSafetyMode

class AdsSdkService private constructor() {
    companion object {
        /**
         * SYNCHRONIZED lazy mode means concurrent first accesses still build exactly one service
         * and one set of managers.
         */
        val instance: AdsSdkService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdsSdkService() }
    }

    private var windMillAd: WindMillAd? = null
    private var appId: String = ""
    /**
     * Any caller can read it, but only initSdk writes it, and only while the SDK is not yet marked
     * initialized.
     */
    var jsbVersion: String = ""
        private set
    /**
     * Only onInitSuccess sets this, so after a failed start it stays false and a later initSdk
     * call runs the full setup again.
     */
    private var isInitialized: Boolean = false

    /**
     * The managers are created once with the service and exposed publicly, so callers can set
     * listeners such as rewardCallback on them directly.
     */
    val rewardAdManager = AdRewardManager()
    val interstitialAdManager = AdInterstitialManager()
    private val bannerAdManager = AdBannerManager()
    /**
     * Remembers the listener from the latest banner request so the next request can unregister it
     * before adding its own.
     */
    private var bannerCallback: IBannerAdLoadCallback? = null
    val operateAdManager = AdOperateManager()

    /**
     * Creates each format's ad for the activity and user, then attaches an isEmulator flag ("1" on
     * an emulator, "0" otherwise) to the reward and operate placements only, not to interstitial
     * or banner. The two placement ids are read here, so they must already be set.
     */
    fun initAds(act: Activity, userId: String){
        rewardAdManager.prepareAd(act, userId)
        interstitialAdManager.createInterstitial(act, userId)
        bannerAdManager.createBanner(act, userId)
        operateAdManager.create(act, userId)

        val map = hashMapOf<String, String>()
        map["isEmulator"] = if (DeviceUtils.isEmulator()) "1" else "0"
        Log.i("AdsSdkService", "setCustomMapFunc_isEmulator  $map")
        WindMillAd.sharedAds().initPlacementCustomMap(rewardAdManager.placementId, map)
        WindMillAd.sharedAds().initPlacementCustomMap(operateAdManager.placementId, map)

    }

    /**
     * Releases or destroys each manager's ad for the activity, in the same order initAds creates
     * them.
     */
    fun prepareAds(act: Activity){
        rewardAdManager.releaseAd(act)
        interstitialAdManager.destroyInterstitial(act)
        bannerAdManager.destroyBanner(act)
        operateAdManager.release(act)
    }

    /**
     * Assigns one id per format; initAds later passes the reward and operate ids to
     * initPlacementCustomMap.
     */
    fun setPlacementIds(rewardPlacementId: String, interstitialPlacementId: String, bannerPlacementId: String, operatePlacementId: String){
        rewardAdManager.placementId = rewardPlacementId
        interstitialAdManager.placementId = interstitialPlacementId
        bannerAdManager.placementId = bannerPlacementId
        operateAdManager.placementId = operatePlacementId
    }

    /**
     * 初始化广告SDK
     */
    fun initSdk(context: Context, appId: String, jsbVersion: String) {
        // The GlobalSetting option is applied on every call, even when the SDK is already
        // initialized.
        val featureInfos: MutableMap<String, Boolean> = HashMap()
        featureInfos["hieib"] = false
        GlobalSetting.setConvOptimizeInfo(featureInfos)

        if (!isInitialized) {
            this.appId = appId
            this.jsbVersion = jsbVersion
            // Adult, personalised-ads and debug settings are applied before startWithAppId, so
            // they are in place when the SDK starts.
            windMillAd = WindMillAd.sharedAds()
            windMillAd?.setAdult(true)
            windMillAd?.setPersonalizedAdvertisingOn(true)
            windMillAd?.setDebugEnable(false)
            windMillAd?.startWithAppId(context, appId, WMAdConfig.Builder()
                .customController(object : WMCustomController() {
                    // Returning false denies the SDK use of the installed app list.
                    override fun isCanUseAppList(): Boolean {
                        return false
                    }
                })
                .build(), object : WindMillAd.WindMillAdInitListener {
                // A failure is only logged, and isInitialized stays false.
                override fun onInitFailed(errorCode: Int, errorMsg: String?) {
                    Log.e(
                        "AdsSdkService",
                        "SDK initialization failed: errorCode=$errorCode, errorMsg=$errorMsg"
                    )
                }

                override fun onInitSuccess() {
                    isInitialized = true
                    Log.d("AdsSdkService", "SDK initialization successful")
                }
            })

            windMillAd?.setNetworkInitListener(object : WMNetworkInitListener {
                override fun onNetworkInitSuccess(channelId: Int) {
                    Log.d(
                        "AdsSdkService",
                        "----------onNetworkInitSuccess----------$channelId"
                    )
                }

                override fun onNetworkInitFailed(channelId: Int, errorCode: Int, errorMsg: String?) {
                    Log.d(
                        "AdsSdkService",
                        "----------onNetworkInitFailed----------channelId = $channelId; errorCode = $errorCode; errorMsg = $errorMsg"
                    )
                }

                override fun onNetworkInitBefore(channelId: Int, initInstance: Any?) {
                    Log.d(
                        "AdsSdkService",
                        "----------onNetworkInitBefore----------$channelId"
                    )
                    // Extra init params for the Baidu SDK
                    if (channelId == 21 && initInstance is BDAdConfig.Builder) {
                        // Both the channel id and the builder type must match, so other channels'
                        // init objects pass through untouched; the type check also lets the extra
                        // params be written onto the builder.
                        val builder = initInstance
                        builder.putExtraParam("pk_change_rc", "false")
                        builder.putExtraParam("mi_market_rc", "false")
                    }
                }
            })
        } else {
            // A repeated call after success only logs, and the new appId and jsbVersion are
            // ignored.
            Log.d("AdsSdkService", "SDK already initialized")
        }
    }

    /**
     * 加载广告
     */
    fun loadAdByType(adType: Int, options: Map<String, String>) {
        // 1 reward, 2 interstitial, 3 banner, 4 operate
        when (adType) {
            // Codes outside 1 to 4 match no branch and are silently ignored; for example, adType 5
            // loads nothing.
            1 -> rewardAdManager.loadRewardAd(options)
            2 -> interstitialAdManager.loadInterstitial(options)
            3 -> bannerAdManager.loadBanner(options)
            4 -> operateAdManager.loadAd(options)
        }
    }

    /**
     * Passes the same id, which may be null, to all four managers.
     */
    fun updateUserId(userId: String?) {
        rewardAdManager.setUserId(userId)
        interstitialAdManager.setUserId(userId)
        bannerAdManager.setUserId(userId)
        operateAdManager.setUserId(userId)
    }

    /**
     * 广告显示
     */
    fun showAdByType(adType: Int, options: Map<String, String>) {
        // 1 reward, 2 interstitial, 3 banner, 4 operate
        when (adType) {
            // Uses the same codes as loadAdByType, so any other value shows nothing.
            1 -> rewardAdManager.openRewardActivity(options)
            2 -> interstitialAdManager.launchInterstitialActivity(options)
            3 -> bannerAdManager.showBanner(options)
            4 -> operateAdManager.startOperateActivity(options)
        }
    }

    /**
     * 横幅広告显示
     */
    fun showBannerAdWithClickListener(
        containerView: ViewGroup,
        options: Map<String, String>,
        closeListener: (() -> Unit)?,
        clickListener: ((AdInfo?) -> Unit)?,
    ) {
        // This counter is local to the call and captured by the callback, so each request gets at
        // most two reloads after failed loads.
        var retryTimes = 0
        bannerAdManager.adContainer = containerView
        // The container is made visible first because the callback treats a non-visible container
        // as a dismissed banner and then stops retrying or showing.
        containerView.visibility = View.VISIBLE
        // Unregistering the previous request's listener leaves at most one listener from this
        // method active.
        bannerCallback?.let { bannerAdManager.removeCallback(it) }
        val callback = object : IBannerAdLoadCallback {

            override fun onAdLoadFailed(error: WindMillError?) {
                // Once onAdClose has hidden the container, late failures start no more reloads.
                if (containerView.visibility != View.VISIBLE) {
                    return
                }
                // Example: on the first failure retryTimes goes from 0 to 1 and the banner
                // reloads, on the second it goes to 2 and reloads, and a third failure does
                // nothing.
                if (retryTimes < 2) {
                    retryTimes++
                    bannerAdManager.loadBanner(options)
                }
            }

            override fun onAdReady() {
                if (containerView.visibility == View.VISIBLE) {
                    bannerAdManager.showBanner(options)
                }
            }

            // Hiding the container also stops onAdLoadFailed and onAdReady from acting for this
            // request.
            override fun onAdClose() {
                containerView.visibility = View.GONE
                closeListener?.invoke()
                bannerAdManager.removeCallback(this)
            }

            override fun onAdShow() {
            }

            // A not-ready result drops the listener without hiding the container or calling
            // closeListener.
            override fun onAdNotReady() {
                bannerAdManager.removeCallback(this)
            }

            override fun onBannerAdClicked(adInfo: AdInfo?) {
                clickListener?.invoke(adInfo)
            }

        }
        bannerCallback = callback
        bannerAdManager.addCallback(callback)
        // An already loaded banner is shown at once and no load starts; the listener stays
        // registered for close and click events.
        if (bannerAdManager.isBannerReady()) {
            bannerAdManager.showBanner(options)
            return
        }
        bannerAdManager.loadBanner(options)
    }

    /**
     * 插屏広告显示
     */
    fun showInterstitialAd(options: Map<String, String>, stayTaskListener: StayTaskListener?){
        // The listener is set before the show so it is in place when the interstitial starts, and
        // it replaces any earlier one.
        interstitialAdManager.stayTaskListener = stayTaskListener
        showAdByType(2, options)
    }

    /**
     * 视频广告显示
     */
    fun showRewardAd(options: Map<String, String>, adReward: ((String?) -> Unit)?){
        // The callback is stored on the shared reward manager before the show, replacing any
        // callback from an earlier request.
        rewardAdManager.rewardCallback = adReward
        showAdByType(1, options)
    }
}
