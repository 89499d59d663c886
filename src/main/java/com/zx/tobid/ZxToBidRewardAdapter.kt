/*
 * Wraps a ZxRewardAd rewarded video in the WMCustomRewardAdapter contract. loadAd resolves busid
 * and scene from the custom_info JSON in localExtras, then serverExtras, then the ZxAdSdk globals,
 * writes them back into ZxAdSdk and starts a fresh load. The listener turns Zx events into the
 * base adapter's call* notifications and reports a bid price in bidding mode. The flags set by
 * showAd and notifyBiddingResult decide whether destroyAd reports a fallback loss, clears the
 * cached ad or leaves the cache alone.
 */
package com.zx.tobid

import android.app.Activity
import android.content.Context

import com.velrilio.sdk.base.WMAdapterError
import com.velrilio.sdk.custom.WMCustomRewardAdapter
import com.velrilio.sdk.models.BidPrice
import com.zx.sdk.ZxAdError
import com.zx.sdk.ZxAdSdk
import com.zx.sdk.ZxRewardAd
import com.zx.sdk.ZxRewardAdListener
import com.zx.sdk.ZxRewardResult
import com.zx.sdk.util.Log

import org.json.JSONObject

/**
 * ToBid 自定义激励视频广告适配器
 */
class ZxToBidRewardAdapter : WMCustomRewardAdapter() {

    /**
     * Set to null before each reload, on close and on destroy, so later calls through it do
     * nothing until loadAd runs again.
     */
    private var zxRewardAd: ZxRewardAd? = null
    private var hasShownAd = false
    /**
     * Set once notifyBiddingResult runs, so destroyAd does not send a second, fallback LOSE.
     */
    private var hasTrackedBidResult = false
    companion object {
        private const val TAG = "ZxToBidAdapter"
    }

    override fun loadAd(
        context: Context,
        serverExtras: Map<String, Any>?,
        localExtras: Map<String, Any>?
    ) {
        Log.i(TAG, "loadAd: start loading")

        var busid: String? = null
        var scene: Int? = null

        val customInfo = localExtras?.get("custom_info")?.toString()
        if (!customInfo.isNullOrEmpty()) {
            try {
                val json = JSONObject(customInfo)
                // Passing null as the fallback makes a missing busid stay null, so the
                // serverExtras lookup below still applies.
                busid = json.optString("busid", null)
                val sceneStr = json.optInt("scene", -1)
                // Only positive scenes count: a missing key gives -1 and 0 is also rejected, so
                // both fall through to serverExtras.
                if (sceneStr > 0) scene = sceneStr
                Log.d(TAG, "loadAd: parsed custom_info: busid=$busid, scene=$scene")
            } catch (e: Exception) {
                Log.e(TAG, "loadAd: failed to parse custom_info: ${e.message}")
            }
        }

        // An empty busid from custom_info is also replaced here.
        if (busid.isNullOrEmpty()) busid = serverExtras?.get("busid")?.toString()
        if (scene == null) {
            val sceneStr = serverExtras?.get("scene")?.toString()
            val slotIdStr = serverExtras?.get("slot_id")?.toString()
            // A numeric "scene" wins over "slot_id"; a non-numeric value in either yields null.
            scene = sceneStr?.toIntOrNull() ?: slotIdStr?.toIntOrNull()
        }
        // Only null falls back to the SDK global, so an empty string from serverExtras is kept.
        if (busid == null) busid = ZxAdSdk.busid
        if (scene == null) scene = ZxAdSdk.scene

        Log.i(TAG, "loadAd: busid=$busid, scene=$scene, customInfo=$customInfo, biddingType=${biddingType}")

        // The check comes before the globals are written, so a failed load leaves ZxAdSdk's busid
        // and scene unchanged.
        if (!ZxAdSdk.isInitialized()) {
            Log.e(TAG, "ZxAdSdk not initialized! Please call ZxToBidHelper.init() in Application.onCreate()")
            callLoadFail(WMAdapterError(-1, "ZxAdSdk not initialized"))
            return
        }

        ZxAdSdk.busid = busid
        ZxAdSdk.scene = scene

        ZxRewardAd.clearGlobalCache()

        zxRewardAd = null
        // A new load starts with no bid result tracked.
        hasTrackedBidResult = false

        zxRewardAd = ZxRewardAd(context)
        zxRewardAd?.loadAd(createAdListener())
    }

    override fun showAd(
        activity: Activity,
        showExtras: HashMap<String, String>?,
        localExtras: Map<String, Any>?
    ) {
        Log.i(TAG, "showAd: activity=$activity")

        zxRewardAd?.showAd()
        // Set even when no ad exists, which makes destroyAd take the cache-clearing branch.
        hasShownAd = true
    }

    override fun isReady(): Boolean {
        // A null ad gives null, and the comparison with true turns that into false.
        return zxRewardAd?.let {
            it.isLoaded && !it.isExpired() && !it.hasShown()
        } == true
    }

    override fun destroyAd() {
        Log.i(TAG, "destroyAd, hasShownAd=$hasShownAd, hasTrackedBidResult=$hasTrackedBidResult")

        // 【兜底策略】竞价模式下既未展示广告也未上报竞价结果时，默认上报 LOSE
        if (biddingType != 0 && !hasShownAd && !hasTrackedBidResult) {
            zxRewardAd?.trackBiddingLose()
            Log.i(TAG, "destroyAd: track LOSE done (fallback), cache preserved for ToBid display")
        } else if (hasShownAd) {
            // 已展示过广告时，清理缓存
            zxRewardAd?.clearCachedAd()
            Log.i(TAG, "destroyAd: clear cache done (won and shown)")
        }
        // 其余情况（已上报过竞价结果）不做处理，保留缓存

        zxRewardAd = null
        hasShownAd = false
        hasTrackedBidResult = false
    }

    /**
     * 【竞价结果通知点】竞价结果通知时被调用
     */
    fun notifyBiddingResult(isWin: Boolean, price: String?, extra: Map<String, Any>?) {
        Log.i(TAG, "notifyBiddingResult: isWin=$isWin, price=$price")

        // Marked before tracking, so the fallback is skipped even when zxRewardAd is already null.
        hasTrackedBidResult = true

        if (isWin) {
            zxRewardAd?.trackBiddingWin()
            Log.i(TAG, "notifyBiddingResult: track WIN done")
        } else {
            zxRewardAd?.trackBiddingLose()
            Log.i(TAG, "notifyBiddingResult: track LOSE done, cache preserved for ToBid display")
        }
    }

    private fun createAdListener(): ZxRewardAdListener {
        return object : ZxRewardAdListener {
            override fun onAdLoaded() {
                Log.i(TAG, "onAdLoaded")

                // In bidding mode, an eCPM of 0 or less goes through the plain load-success path
                // instead of reporting a price.
                val ecpmFen = ZxRewardAd.getGlobalEcpm()
                if (biddingType != 0 && ecpmFen > 0) {
                    Log.i(TAG, "bidding load success, ecpm=$ecpmFen (fen)")
                    // The price is sent as an integer string in fen, e.g. 1500 becomes "1500".
                    callLoadBiddingSuccess(BidPrice(ecpmFen.toInt().toString()))
                } else {
                    Log.i(TAG, "waterfall load success, biddingType=$biddingType, ecpm=$ecpmFen")
                    callLoadSuccess()
                }
            }

            override fun onAdFailed(error: ZxAdError) {
                Log.e(TAG, "onAdFailed: code=${error.errorCode}, msg=${error.errorMsg}")
                callLoadFail(WMAdapterError(error.errorCode, error.errorMsg))
            }

            override fun onAdShown() {
                Log.i(TAG, "onAdShown")
            }

            override fun onAdExposed() {
                Log.i(TAG, "onAdExposed")
                callVideoAdShow()
            }

            override fun onAdComplete() {
                Log.i(TAG, "onAdComplete")
                callVideoAdPlayComplete()
            }

            override fun onReward(result: ZxRewardResult?) {
                // A null result is reported as a failed server-to-server reward.
                val s2sSuccess = result?.s2sSuccess ?: false
                Log.i(TAG, "onReward: s2sSuccess=$s2sSuccess")
                callVideoAdReward(s2sSuccess)
            }

            override fun onAdClosed() {
                Log.i(TAG, "onAdClosed")
                callVideoAdClosed()

                // Dropping the ad makes isReady return false and turns destroyAd's tracking and
                // clearing calls into no-ops.
                zxRewardAd = null
            }

            override fun onAdClicked() {
                Log.i(TAG, "onAdClicked")
                callVideoAdClick()
            }
        }
    }
}
