/*
 * Drives one rewarded video ad from an SDK, held in `data` and bound to the Activity passed to
 * prepareAd. prepareAd has to run first, because every other method does nothing when `data` is
 * null. After that, applyRequestOptions and setUserId set up the request, loadRewardAd fetches the
 * ad, and showRewardAd plays it. releaseAd tears the ad down. SDK events go through the two
 * listener objects, which notify every registered callback and, when sceneId is set, send a report
 * through bizReport with an event group number, an error code and a small map of details.
 */
package com.galrodex.zaldador.ad.reward

import android.app.Activity
import android.util.Log
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.BaseAdManager
import com.galrodex.zaldador.ad.IVideoAdLoadCallback
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.base.WMAutoAdLoadListener
import com.velrilio.sdk.models.AdInfo
import com.velrilio.sdk.reward.WMRewardAd
import com.velrilio.sdk.reward.WMRewardAdListener
import com.velrilio.sdk.reward.WMRewardAdRequest
import com.velrilio.sdk.reward.WMRewardInfo

class AdRewardManager : BaseAdManager<WMRewardAd>() {
    companion object

    /**
     * Called with the module string read from the rewarded ad's options, after the callbacks have
     * been told the module.
     */
    var rewardCallback: ((String?) -> Unit)? = null

    /**
     * Each handler notifies the callbacks first, then reports. Load success and load error share
     * group 1, play start and play error share group 3, and the module is sceneTag except in
     * onVideoRewarded.
     */
    val rewardAdListener = object : WMRewardAdListener {
        override fun onVideoAdClicked(adInfo: AdInfo?) {
            Log.d("AdRewardManager", "onVideoAdClicked: ")
        }

        override fun onVideoAdClosed(adInfo: AdInfo?) {
            Log.d("AdRewardManager", "onVideoAdClosed: ")
            callbacks.forEach {
                it.onAdClose()
            }
            sceneId?.let {
                bizReport?.invoke(5, it, 0, mapOf(
                    "network_name" to adInfo?.networkName,
                    "module" to sceneTag
                ))
            }
        }

        override fun onVideoAdLoadError(error: WindMillError?, placementId: String?) {
            Log.d("AdRewardManager", "onVideoAdLoadError: $error")
            callbacks.forEach {
                it.onAdLoadFailed(error)
            }
            sceneId?.let {
                // When the error or its code is null, -1 is sent; success events always send 0.
                bizReport?.invoke(1, it, error?.errorCode?: -1, mapOf(
                    "error_msg" to error?.message,
                    "module" to sceneTag
                ))
            }
        }

        override fun onVideoAdLoadSuccess(placementId: String?) {
            Log.d("AdRewardManager", "onVideoAdLoadSuccess: $placementId")
            callbacks.forEach {
                it.onAdReady()
            }
            sceneId?.let {
                bizReport?.invoke(1, it, 0, mapOf(
                    "module" to sceneTag
                ))
            }
        }

        override fun onVideoAdPlayEnd(adInfo: AdInfo?) {
            Log.d("AdRewardManager", "onVideoAdPlayEnd: ")
        }

        override fun onVideoAdPlayError(error: WindMillError?, placementId: String?) {
            Log.d("AdRewardManager", "onVideoAdPlayError: $error")
            // A play failure reaches callbacks as onAdNotReady, not as a load failure.
            callbacks.forEach {
                it.onAdNotReady()
            }
            sceneId?.let {
                bizReport?.invoke(3, it, error?.errorCode?: -1, mapOf(
                    "error_msg" to error?.message,
                    "module" to sceneTag
                ))
            }
        }

        override fun onVideoAdPlayStart(adInfo: AdInfo?) {
            Log.d("AdRewardManager", "onVideoAdPlayStart: $adInfo")
            // customFunc is called only when the SDK passed a non-null adInfo.
            adInfo?.also { customFunc?.invoke(it) }
            callbacks.forEach {
                it.onAdShow()
            }
            sceneId?.let {
                bizReport?.invoke(3, it, 0, mapOf(
                    "ecpm" to adInfo?.geteCPM(),
                    "network_name" to adInfo?.networkName,
                    "module" to sceneTag,
                    "load_id" to adInfo?.loadId,
                ))
            }
        }

        override fun onVideoRewarded(adInfo: AdInfo?, rewardInfo: WMRewardInfo?) {
            Log.d("AdRewardManager", "onVideoRewarded: rewardInfo = $rewardInfo")
            // The module comes from the options carried on adInfo rather than from sceneTag, and
            // may be null.
            val module = adInfo?.options?.get("module")?.toString()
            callbacks.forEach {
                // Only callbacks that implement IVideoAdLoadCallback receive the module.
                if (it is IVideoAdLoadCallback) {
                    it.onModuleLoaded(module)
                }
            }
            rewardCallback?.invoke(module)
            sceneId?.let {
                bizReport?.invoke(4, it, 0, mapOf(
                    "network_name" to adInfo?.networkName,
                    "module" to module,
                ))
            }
        }
    }

    /**
     * Auto-load results are only reported; callbacks are not notified.
     */
    val autoLoadListener = object : WMAutoAdLoadListener {
        override fun onAutoAdLoadFail(err: WindMillError?, placeId: String?) {
            Log.d("AdRewardManager", "onAutoAdLoadFail: $placeId, error: $err")
            sceneId?.let {
                bizReport?.invoke(2, it, err?.errorCode?: -1, mapOf(
                    "error_msg" to err?.message,
                    "module" to sceneTag
                ))
            }
        }

        override fun onAutoAdLoadSuccess(placeId: String?) {
            Log.d("AdRewardManager", "onAutoAdLoadSuccess: $placeId")
            sceneId?.let {
                bizReport?.invoke(2, it, 0, mapOf(
                    "module" to sceneTag
                ))
            }
        }
    }

    fun releaseAd(act: Activity) {
        // A call from any Activity other than the one stored by prepareAd returns early, so it
        // leaves the current ad alone.
        if (activity != act) { return }
        // The listeners are detached before destroy so that no further events reach callbacks or
        // bizReport.
        data?.setRewardAdListener(null)
        data?.setAutoAdLoadListener(null)
        data?.destroy()
        data = null
        activity = null
    }

    fun loadRewardAd(extra: Map<String, String>) {
        applyRequestOptions(extra)
        data?.loadAd()
    }

    fun applyRequestOptions(extra: Map<String, String>) {
        // Works on a copy so the caller's map is not changed; a js_num the caller passes is kept
        // over the service's jsbVersion.
        val options = HashMap<String, Any?>(extra)
        if (!extra.containsKey("js_num")) {
            options["js_num"] = AdsSdkService.instance.jsbVersion
        }
        // This replaces the whole request options map, and does nothing if prepareAd has not run,
        // though sceneId and sceneTag below are still updated.
        data?.request?.options = options.toMap()
        // These are overwritten only when the key is present, so a call without circle_id keeps
        // the previous sceneId.
        if (extra.containsKey("circle_id")) {
            sceneId = extra["circle_id"]
        }
        if (extra.containsKey("module")) {
            sceneTag = extra["module"]
        }
    }

    fun setUserId(userId: String?) {
        data?.request?.userId = userId
    }

    fun showRewardAd(act: Activity) {
        // The Activity stored by prepareAd is preferred over the argument.
        if (activity != null) {
            data?.showAd(activity as Activity, null)
        } else {
            data?.showAd(act, null)
        }
    }

    fun openRewardActivity(options: Map<String, String>) {
        activity?.also {
            RewardActivity.start(it, options)
        }
    }

    fun hasMatchingCache(options: Map<String, String>): Boolean {
        // Each valid cache must hold every requested key with an equal or null value. For example,
        // with {module=a}, a cache holding module=null matches, while one holding module=b or
        // lacking module fails. No ad, a null list, or an empty list all give true.
        return data?.checkValidAdCaches()?.all {
            for (entry in options.entries) {
                val key = entry.key
                val value = entry.value
                if (it.options.containsKey(key)) {
                    // a stored null value counts as a match
                    val stored = it.options[key]
                    if (stored != null && stored != value) { return@all false }
                } else {
                    return@all false
                }
            }
            true
        }?: true
    }

    fun isAdReady(): Boolean {
        // Without an ad this is false.
        return data?.isReady?: false
    }

    fun prepareAd(act: Activity, userId: String) {
        val options = mutableMapOf<String, Any?>()
        // A new ad is built only when none exists or the Activity changed. Reusing the ad keeps
        // its old userId, so setUserId is needed to change it.
        if (data == null || activity != act) {
            activity = act
            data = WMRewardAd(act, WMRewardAdRequest(placementId, userId, options))
            data?.setRewardAdListener(rewardAdListener)
            data?.setAutoAdLoadListener(autoLoadListener)
        }
    }
}
