/*
 * Manages one SDK interstitial ad per activity. createInterstitial builds the request and the ad,
 * loadInterstitial refreshes the options and loads, and showInterstitial plays the ad, typically
 * from the InterstitialActivity opened by launchInterstitialActivity. SDK events go through
 * interstitialAdListener to the inherited callbacks, while the auto-load listener only logs.
 * stayTaskListener is handed to InterstitialActivity when the ad is shown and cleared on destroy.
 * Before createInterstitial, data and adRequest are null and the other calls do nothing.
 */
package com.galrodex.zaldador.ad.interstitial

import android.app.Activity
import android.util.Log
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.BaseAdManager
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.base.WMAutoAdLoadListener
import com.velrilio.sdk.interstitial.WMInterstitialAd
import com.velrilio.sdk.interstitial.WMInterstitialAdListener
import com.velrilio.sdk.interstitial.WMInterstitialAdRequest
import com.velrilio.sdk.models.AdInfo

class AdInterstitialManager : BaseAdManager<WMInterstitialAd>() {

    /**
     * Set by callers and passed on only in showInterstitial; cleared by destroyInterstitial.
     */
    var stayTaskListener: StayTaskListener? = null
    private var adRequest: WMInterstitialAdRequest? = null

    val interstitialAdListener = object : WMInterstitialAdListener {
        override fun onInterstitialAdLoadSuccess(placementId: String?) {
            Log.d(TAG, "onInterstitialAdLoadSuccess: $placementId")
            callbacks.forEach { it.onAdReady() }
        }

        override fun onInterstitialAdLoadError(error: WindMillError?, placementId: String?) {
            Log.d(TAG, "onInterstitialAdLoadError: $error")
            callbacks.forEach { it.onAdLoadFailed(error) }
        }

        override fun onInterstitialAdPlayStart(adinfo: AdInfo?) {
            Log.d(TAG, "onInterstitialAdPlayStart: $adinfo")
            callbacks.forEach { it.onAdShow() }
        }

        override fun onInterstitialAdPlayError(error: WindMillError?, placementId: String?) {
            Log.d(TAG, "onInterstitialAdPlayError: $error")
            // A playback failure reaches callbacks as onAdNotReady, not as a load failure.
            callbacks.forEach { it.onAdNotReady() }
        }

        override fun onInterstitialAdPlayEnd(adinfo: AdInfo?) {
            Log.d(TAG, "onInterstitialAdPlayEnd: ")
        }

        override fun onInterstitialAdClicked(adinfo: AdInfo?) {
            Log.d(TAG, "onInterstitialAdClicked: ")
        }

        override fun onInterstitialAdClosed(adinfo: AdInfo?) {
            Log.d(TAG, "onInterstitialAdClosed: ")
            callbacks.forEach { it.onAdClose() }
        }

    }

    val autoLoadListener = object : WMAutoAdLoadListener {

        override fun onAutoAdLoadSuccess(placementId: String?) {
            Log.d(TAG, "onAutoAdLoadSuccess: $placementId")
        }

        override fun onAutoAdLoadFail(error: WindMillError?, placementId: String?) {
            Log.d(TAG, "onAutoAdLoadFail: $placementId, error: $error")
        }
    }

    /**
     * The old ad's listeners are cleared before destroy so its late events do not reach callbacks.
     * The request starts with empty options; loadInterstitial fills them later.
     */
    fun createInterstitial(act: Activity, userId: String) {
        if (data != null && activity == act)
            return    // 已创建

        data?.setInterstitialAdListener(null)
        data?.setAutoAdLoadListener(null)
        data?.destroy()

        val options = mutableMapOf<String, Any>()

        // Built before the ad because the ad's constructor takes the request.
        adRequest = WMInterstitialAdRequest(placementId, userId, options)

        activity = act

        data = WMInterstitialAd(act, adRequest).apply {
            setInterstitialAdListener(this@AdInterstitialManager.interstitialAdListener)
            setAutoAdLoadListener(this@AdInterstitialManager.autoLoadListener)
        }
    }

    fun destroyInterstitial(act: Activity) {
        // Only the activity that created the ad may destroy it.
        if (activity != act)
            return

        data?.setInterstitialAdListener(null)
        data?.setAutoAdLoadListener(null)
        data?.destroy()
        data = null
        activity = null
        stayTaskListener = null
    }

    fun isInterstitialReady() = data?.let { it.isReady } ?: false

    fun loadInterstitial(extra: Map<String, String> = mapOf()) {
        updateRequestOptions(extra)
        data?.loadAd()
    }

    /**
     * Unlike the banner version, no size keys are added. A caller's js_num wins over the SDK
     * service value.
     */
    fun updateRequestOptions(extra: Map<String, String>) {
        val options = mutableMapOf<String, Any>().also {
            it.putAll(extra)

            if (!extra.containsKey("js_num"))
                it["js_num"] = AdsSdkService.instance.jsbVersion
        }

        adRequest?.setOptions(options.toMap())

        if (extra.containsKey("circle_id"))
            this.sceneId = extra["circle_id"]
    }

    fun setUserId(userId: String?) {
        adRequest?.setUserId(userId)
    }

    /**
     * Returns false if any cached ad lacks a requested key or holds a different non-null value for
     * it. A null cached value counts as a match. With no ad or no caches, the result is true. For
     * example, {circle_id: "3"} against a cache holding "5" gives false. The break leaves only the
     * inner loop, but result stays false.
     */
    fun hasValidCache(options: Map<String, String>): Boolean {
        var result = true
        data?.checkValidAdCaches()?.forEach { adInfo ->
            for ((key, value) in options) {
                if (adInfo.options.containsKey(key)) {
                    val infoValue = adInfo.options.get(key)
                    if (infoValue != null && infoValue != value) {
                        result = false
                        break
                    }
                } else {
                    result = false
                    break
                }
            }
        }

        return result
    }

    /**
     * Does nothing unless an activity is held. The options are forwarded to the launched activity.
     */
    fun launchInterstitialActivity(options: Map<String, String> = mapOf()) {
        activity?.let {
            InterstitialActivity.start(it, options)
        }
    }

    fun showInterstitial(act: Activity) {
        data?.showAd(act, null)
        // The stay listener is handed over only when the ad is shown from InterstitialActivity.
        if (act is InterstitialActivity) {
            act.listener = stayTaskListener
        }
    }

    companion object {
        private const val TAG = "AdInterstitialManager"
    }
}
