/*
 * Wraps one WMRewardAd tied to a single Activity and passes its SDK events to the registered
 * callbacks and to bizReport. The caller must run create first, because before that every load,
 * show and option call does nothing through the null ad. Options flow through applyOptions into
 * the ad request and also set the scene id and tag that every report carries. create and release
 * manage the ad's lifecycle, and both detach the listeners before destroy so a discarded ad can no
 * longer reach the callbacks.
 */
package com.galrodex.zaldador.ad.operate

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

class AdOperateManager : BaseAdManager<WMRewardAd>() {

    /**
     * Does nothing when create has not run, since data is null.
     */
    fun loadAd(extra: Map<String, String>) {
        applyOptions(extra)
        data?.loadAd()
    }

    /**
     * Example: extra {"module":"m"} becomes the request options
     * {"module":"m","js_num":jsbVersion}, sets sceneTag to "m" and leaves sceneId as it was. Keys
     * that are absent never clear the earlier values.
     */
    fun applyOptions(extra: Map<String, String>) {
        val newOptions = HashMap(extra)
        if(!extra.containsKey("js_num")) {
            newOptions["js_num"] = AdsSdkService.instance.jsbVersion
        }
        data?.request?.setOptions(newOptions.toMap())
        if(extra.containsKey("circle_id")) {
            sceneId = extra["circle_id"]
        }
        if(extra.containsKey("module")) {
            sceneTag = extra["module"]
        }
    }

    fun setUserId(userId: String?) {
        data?.request?.setUserId(userId)
    }

    /**
     * The stored activity takes priority, so act is used only when no activity is held.
     */
    fun showAd(act: Activity) {
        activity?.let {
            data?.showAd(it, null)
        } ?: run {
            data?.showAd(act, null)
        }
    }

    /**
     * Does nothing until create has stored an activity.
     */
    fun startOperateActivity(options: Map<String, String>) {
        activity?.let {
            OperateActivity.start(it, options)
        }
    }

    // Every cached ad must carry each requested option; a cached null value counts as a match
    fun hasValidCache(options: Map<String, String>) : Boolean {
        // Returns true when there is no ad, no cache list or an empty list. Once ret turns false,
        // it stays false. Example: options {"module":"a"} fail for a cached ad that has "module"
        // set to "b" or that lacks the key.
        return data?.checkValidAdCaches().let { list ->
            var ret = true
            list?.forEach {
                options.keys.forEach { key ->
                    val cached = it.options[key]
                    if(!it.options.containsKey(key) || (cached != null && cached != options[key])) {
                        ret = false
                        return@forEach
                    }
                }
            }
            ret
        }
    }

    /**
     * Reports false when no ad exists.
     */
    fun isReady(): Boolean {
        return data?.isReady ?: false
    }

    /**
     * The ad is rebuilt only for the first call or for a new Activity. A repeat call with the same
     * Activity keeps the old request and ignores userId, so setUserId is the way to change it. The
     * request starts with an empty option map.
     */
    fun create(act: Activity, userId: String) {
        val map = mutableMapOf<String, Any>()
        if(data == null || activity != act) {
            data?.apply {
                setRewardAdListener(null)
                setAutoAdLoadListener(null)
                destroy()
            }
            activity = act
            data = WMRewardAd(
                act,
                WMRewardAdRequest(placementId, userId, map)
            ).also { ad ->
                ad.setRewardAdListener(operateAdListener)
                ad.setAutoAdLoadListener(autoLoadListener)
            }
        }
    }

    /**
     * Another Activity cannot tear down the ad that belongs to the current one.
     */
    fun release(act: Activity) {
        if (activity != act) return
        data?.apply {
            setRewardAdListener(null)
            setAutoAdLoadListener(null)
            destroy()
        }
        data = null
        activity = null
    }

    // 广告相关
    private val operateAdListener: WMRewardAdListener = object : WMRewardAdListener {
        // In every report, the third argument is 0 on success or the SDK error code, and -1 when
        // the error is null. Load results use code 1, auto-loads use 2, play start and play error
        // use 3, rewards use 4 and closes use 5.
        override fun onVideoAdLoadSuccess(placementId: String?) {
            Log.d(TAG, "onVideoAdLoadSuccess: $placementId")
            for (callback in callbacks) {
                callback.onAdReady()
            }
            bizReport?.invoke(
                1,
                sceneId ?: "",
                0,
                mapOf(
                    "module" to sceneTag,
                )
            )
        }

        override fun onVideoAdPlayStart(adInfo: AdInfo?) {
            Log.d(TAG, "onVideoAdPlayStart: $adInfo")
            // customFunc gets the ad info only when the SDK supplies it.
            adInfo?.let { customFunc?.invoke(it) }
            for (callback in callbacks) {
                callback.onAdShow()
            }
            bizReport?.invoke(
                3,
                sceneId ?: "",
                0,
                mapOf(
                    "ecpm" to adInfo?.geteCPM(),
                    "network_name" to adInfo?.networkName,
                    "module" to sceneTag,
                    "load_id" to adInfo?.loadId,
                )
            )
        }

        override fun onVideoAdPlayEnd(adInfo: AdInfo?) {
            Log.d(TAG, "onVideoAdPlayEnd: ")
        }

        override fun onVideoAdPlayError(error: WindMillError?, placementId: String?) {
            Log.d(TAG, "onVideoAdPlayError: $error")
            // A play error tells the callbacks onAdNotReady, not onAdLoadFailed.
            for (callback in callbacks) {
                callback.onAdNotReady()
            }
            bizReport?.invoke(
                3,
                sceneId ?: "",
                error?.errorCode ?: -1,
                mapOf(
                    "error_msg" to error?.message,
                    "module" to sceneTag,
                )
            )
        }

        override fun onVideoRewarded(adInfo: AdInfo?, rewardInfo: WMRewardInfo?) {
            Log.d(TAG, "onVideoRewarded: rewardInfo = $rewardInfo")
            // The module is read from the ad's own options rather than from sceneTag, so the
            // reward report follows the ad that played.
            val module = adInfo?.options?.get("module")?.toString()
            // Only callbacks that also implement IVideoAdLoadCallback get onModuleLoaded; the
            // other callbacks are skipped.
            for (callback in callbacks) {
                (callback as? IVideoAdLoadCallback)?.onModuleLoaded(module)
            }
            bizReport?.invoke(
                4,
                sceneId ?: "",
                0,
                mapOf(
                    "network_name" to adInfo?.networkName,
                    "module" to module,
                )
            )
        }

        override fun onVideoAdLoadError(error: WindMillError?, placementId: String?) {
            Log.d(TAG, "onVideoAdLoadError: $error")
            for (callback in callbacks) {
                callback.onAdLoadFailed(error)
            }
            bizReport?.invoke(
                1,
                sceneId ?: "",
                error?.errorCode ?: -1,
                mapOf(
                    "error_msg" to error?.message,
                    "module" to sceneTag,
                )
            )
        }

        override fun onVideoAdClicked(adInfo: AdInfo?) {
            Log.d(TAG, "onVideoAdClicked: ")
        }

        override fun onVideoAdClosed(adInfo: AdInfo?) {
            Log.d(TAG, "onVideoAdClosed: ")
            for (callback in callbacks) {
                callback.onAdClose()
            }
            bizReport?.invoke(
                5,
                sceneId ?: "",
                0,
                mapOf(
                    "network_name" to adInfo?.networkName,
                    "module" to sceneTag,
                )
            )
        }
    }

    /**
     * Auto-load results are only reported; no callback is told about them.
     */
    private val autoLoadListener: WMAutoAdLoadListener = object : WMAutoAdLoadListener {
        override fun onAutoAdLoadSuccess(placementId: String?) {
            Log.d(TAG, "onAutoAdLoadSuccess: " + placementId);
            bizReport?.invoke(
                2,
                sceneId ?: "",
                0,
                mapOf(
                    "module" to sceneTag,
                )
            )
        }

        override fun onAutoAdLoadFail(error: WindMillError?, placementId: String?) {
            Log.d(TAG, "onAutoAdLoadFail: " + placementId + ", error: " + error)
            bizReport?.invoke(
                2,
                sceneId ?: "",
                error?.errorCode ?: -1,
                mapOf(
                    "error_msg" to error?.message,
                    "module" to sceneTag,
                )
            )
        }
    }

    companion object {
        private const val TAG = "AdOperateManager"
    }
}
