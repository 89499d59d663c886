/*
 * Loads and shows one rewarded video ad that every ZxRewardAd instance shares through
 * companion-object state. loadAd fetches ad data from the ad server on a background thread, stores
 * its trace id, ecpm and payload globally, then on the main thread builds a YYBAdRewardAD and
 * calls loadAD. The SDK listener updates the shared flags and notifies the loading listener plus
 * any listeners queued while that load was running. showAd must follow a successful load, and
 * close, error and the clear methods reset the shared cache. Tracking reports WIN, SHOW, CLICK,
 * AWARD and LOSE with the stored trace id, but in aggregation mode WIN and LOSE come from the
 * trackBidding methods.
 */
package com.zx.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.tencent.mobileyybad.comm.constants.LoadAdParams
import com.tencent.mobileyybad.comm.constants.LoginType
import com.tencent.mobileyybad.comm.util.AdError
import com.tencent.mobileyybad.tg.rewardAD.RewardResult
import com.tencent.mobileyybad.tg.rewardAD.YYBAdRewardAD
import com.tencent.mobileyybad.tg.rewardAD.YYBAdRewardADData
import com.tencent.mobileyybad.tg.rewardAD.YYBAdRewardADListener
import com.zx.sdk.internal.AdHttpClient
import com.zx.sdk.internal.ZxAdTracker
import com.zx.sdk.util.Log

/**
 * Each instance holds only its own listener and main-thread handler, so two instances report on
 * the same cached ad.
 */
class ZxRewardAd(
    private val context: Context
) {
    companion object {
        private const val TAG = "ZxRewardAd"
        /**
         * An ad counts as expired 1000 ms before its expire timestamp. For example, with expire
         * 50000 and now 49000, 49000 >= 49000 holds, so the ad is expired.
         */
        private const val AD_VALID_BUFFER = 1000L
        
        // 全局单例缓存：所有广告位共享同一个激励视频广告
        @Volatile
        private var globalRewardAd: YYBAdRewardAD? = null
        
        /**
         * Set true only in onADLoad, and set false when a load starts, on close, on error and by
         * the clear methods.
         */
        @Volatile
        private var globalAdLoaded = false
        
        /**
         * True from the start of a fetch until onADLoad or a failure path resets it. While it is
         * true, further loadAd calls queue instead of fetching.
         */
        @Volatile
        private var globalLoading = false
        
        /**
         * A value of 0 makes every expiry check fail, since any elapsedRealtime is >= -1000.
         */
        @Volatile
        private var globalExpireTime: Long = 0
        
        /**
         * Passed to every ZxAdTracker call, so it must be set before the SDK callbacks fire.
         */
        @Volatile
        private var globalTraceId: String? = null
        
        @Volatile
        private var globalEcpm: Double = 0.0
        
        @Volatile
        private var globalAdData: String? = null
        
        /**
         * Set in showAd, and show-time callbacks prefer it over the listener captured when the ad
         * was created.
         */
        @Volatile
        private var globalShowListener: ZxRewardAdListener? = null
        
        /**
         * Listeners that called loadAd during a load, guarded by synchronizing on the list itself.
         */
        private val globalWaitingListeners = mutableListOf<ZxRewardAdListener>()
        
        /**
         * Copies and clears under the lock so each queued listener is handed out once, and the
         * callbacks then run outside the lock.
         */
        private fun drainWaitingListeners(): List<ZxRewardAdListener> = synchronized(globalWaitingListeners) {
            globalWaitingListeners.toList().also { globalWaitingListeners.clear() }
        }
        
        /**
         * Returns 0.0 when no ad has been fetched or after a reset.
         */
        fun getGlobalEcpm(): Double = globalEcpm
        
        // 公开方法：清除全局缓存
        fun clearGlobalCache() {
            // Resets the same fields as clearCachedAd, onADClose and onError, so the next loadAd
            // fetches fresh data.
            Log.i(TAG, "clearGlobalCache: clearing global cache")
            globalAdLoaded = false
            globalLoading = false
            globalExpireTime = 0
            globalRewardAd = null
            globalTraceId = null
            globalEcpm = 0.0
            globalAdData = null
        }
    }
    
    /**
     * The last listener passed to loadAd on this instance, and showAd sends its own failures here.
     */
    private var listener: ZxRewardAdListener? = null
    /**
     * The background fetch posts its results here, so ad creation and failure callbacks run on the
     * main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    
    private fun postToMain(action: () -> Unit) {
        mainHandler.post(action)
    }
    
    val isLoading: Boolean get() = globalLoading
    
    /**
     * Needs both the flag and the ad object, because either can be reset on its own.
     */
    val isLoaded: Boolean get() = globalAdLoaded && globalRewardAd != null
    
    val ecpm: Double get() = globalEcpm
    
    /**
     * Uses the same buffer as loadAd and showAd, and it is true whenever nothing is cached,
     * because globalExpireTime is then 0.
     */
    fun isExpired(): Boolean {
        val current = SystemClock.elapsedRealtime()
        return current >= globalExpireTime - AD_VALID_BUFFER
    }
    
    /**
     * Reports true when no ad is cached, so a missing ad reads as already used.
     */
    fun hasShown(): Boolean = globalRewardAd?.hasShown() ?: true
    
    // 公开方法：释放缓存
    fun clearCachedAd() {
        // Resets the same shared fields as clearGlobalCache.
        Log.i(TAG, "clearCachedAd: clearing cached ad")
        globalAdLoaded = false
        globalLoading = false
        globalExpireTime = 0
        globalRewardAd = null
        globalTraceId = null
        globalEcpm = 0.0
        globalAdData = null
    }
    
    fun loadAd(listener: ZxRewardAdListener) {
        // This failure is delivered synchronously on the calling thread, unlike the fetch
        // failures.
        if (!ZxAdSdk.isInitialized()) {
            listener.onAdFailed(ZxAdError(-1, "SDK not initialized"))
            return
        }
        
        // 检查全局状态
        if (globalLoading) {
            // The new listener waits for the load in progress and is told when it loads or fails.
            Log.w(TAG, "loadAd: already loading, ignore")
            // The listener is queued for the load's result and also becomes this instance's
            // listener for a later showAd.
            this.listener = listener
            synchronized(globalWaitingListeners) { globalWaitingListeners.add(listener) }
            return
        }
        
        // A cached ad is reused only if its flag, object and payload are all present and it has
        // not expired. Otherwise a new fetch starts.
        if (globalAdLoaded && globalRewardAd != null && globalAdData != null) {
            val now = SystemClock.elapsedRealtime()
            if (now < globalExpireTime - AD_VALID_BUFFER) {
                Log.i(TAG, "loadAd: has valid cached ad, ecpm=$globalEcpm, notify loaded immediately")
                // Show callbacks go to the listener of the instance that calls showAd.
                this.listener = listener
                // Called synchronously here, whereas a fresh load reports later from onADLoad.
                listener.onAdLoaded()
                return
            }
        }
        
        this.listener = listener
        // The flag is set before the thread starts, so loadAd calls arriving during the fetch are
        // queued.
        globalLoading = true
        globalAdLoaded = false
        
        Log.i(TAG, "loadAd: starting...")
        
        // The network fetch runs on a plain thread, and the @Volatile fields make its writes
        // visible to the main thread.
        Thread {
            try {
                // 调用广告接口
                val ad = AdHttpClient.fetchAd(context)
                
                if (ad == null) {
                    Log.e(TAG, "fetchAd returned null")
                    // Loading is cleared before the post, so a loadAd arriving in between starts a
                    // new fetch rather than queueing.
                    globalLoading = false
                    postToMain {
                        listener.onAdFailed(ZxAdError(-2, "No ad available"))
                        drainWaitingListeners().forEach { it.onAdFailed(ZxAdError(-2, "No ad available")) }
                    }
                    return@Thread
                }
                
                // 保存到全局缓存（ecpm 保存到 globalEcpm，trace_id 保存到 globalTraceId）
                globalTraceId = ad.traceId
                // These are stored before the SDK ad exists, so its callbacks track with this
                // fetch's trace id.
                globalEcpm = ad.ecpm
                globalAdData = ad.rewardSdkAd
                
                // 使用广告接口返回的广告数据创建广告
                Log.i(TAG, "fetchAd success, ecpm=${ad.ecpm}, creating reward ad...")
                // The SDK ad is created and loaded on the main thread, and its outcome arrives
                // through onADLoad or onError.
                postToMain {
                    createAndLoadRewardAd(ad.rewardSdkAd, listener)
                }
            } catch (e: Exception) {
                // Covers exceptions from fetchAd and from reading the result, with error -3 going
                // to the loader and all queued listeners.
                Log.e(TAG, "loadAd error", e)
                globalLoading = false
                postToMain {
                    listener.onAdFailed(ZxAdError(-3, e.message ?: "Load failed"))
                    drainWaitingListeners().forEach { it.onAdFailed(ZxAdError(-3, e.message ?: "Load failed")) }
                }
            }
        }.start()
    }
    
    /**
     * Wraps the fetched payload in a YYBAdRewardAD whose listener keeps the shared state and
     * tracking in step with the SDK's lifecycle.
     */
    private fun createAndLoadRewardAd(adData: String, listener: ZxRewardAdListener) {
        try {
            // The field is assigned before loadAD runs, so onADLoad can read the expire timestamp
            // from it.
            globalRewardAd = YYBAdRewardAD(
                context,
                object : YYBAdRewardADListener {
                    override fun onADLoad() {
                        globalLoading = false
                        globalAdLoaded = true
                        // Falls back to 0 if the ad was reset meanwhile, which makes it read as
                        // expired.
                        globalExpireTime = globalRewardAd?.getExpireTimestamp() ?: 0
                        
                        // 根据模式决定是否立即触发 WIN
                        if (ZxAdSdk.config?.isAggregationMode != true) {
                            // 普通模式：直接触发 WIN
                            ZxAdTracker.track(globalTraceId, ZxAdTracker.TrackMethod.WIN)
                            Log.i(TAG, "onADLoad, tracking WIN (standalone mode), expireTimestamp=$globalExpireTime")
                        } else {
                            // 聚合模式：不立即触发，等待自定义竞价结果
                            Log.i(TAG, "onADLoad, not tracking WIN yet (aggregation mode), expireTimestamp=$globalExpireTime")
                        }
                        
                        // The loader is notified first, then every listener that queued during the
                        // load.
                        listener.onAdLoaded()
                        drainWaitingListeners().forEach { it.onAdLoaded() }
                    }
                    
                    override fun onADExpose() {
                        // SHOW is tracked each time the SDK reports an exposure.
                        ZxAdTracker.track(globalTraceId, ZxAdTracker.TrackMethod.SHOW)
                        Log.i(TAG, "onADExpose")
                        (globalShowListener ?: listener).onAdExposed()
                    }
                    
                    override fun onADClick() {
                        ZxAdTracker.track(globalTraceId, ZxAdTracker.TrackMethod.CLICK)
                        Log.i(TAG, "onADClick")
                        (globalShowListener ?: listener).onAdClicked()
                    }
                    
                    override fun onADClose() {
                        // Closing clears the whole cache, so the ad cannot be shown twice and the
                        // next loadAd fetches anew.
                        globalAdLoaded = false
                        globalLoading = false
                        globalExpireTime = 0
                        globalRewardAd = null
                        globalTraceId = null
                        globalEcpm = 0.0
                        globalAdData = null
                        Log.i(TAG, "onADClose")
                        (globalShowListener ?: listener).onAdClosed()
                    }
                    
                    override fun onADShow() {
                        Log.i(TAG, "onADShow")
                        (globalShowListener ?: listener).onAdShown()
                    }
                    
                    override fun onReward() {
                        // The overload without arguments reaches listeners as a null result and is
                        // not tracked as AWARD.
                        Log.i(TAG, "onReward (legacy)")
                        (globalShowListener ?: listener).onReward(null)
                    }
                    
                    override fun onReward(rewardResult: RewardResult?) {
                        ZxAdTracker.track(globalTraceId, ZxAdTracker.TrackMethod.AWARD)
                        val zxResult = rewardResult?.let {
                            // Copies the SDK's reward fields, and the result is null when the SDK
                            // passes no result.
                            ZxRewardResult(
                                s2sSuccess = it.isS2SRewardSuccess,
                                errorCode = it.errorCode,
                                secId = it.secId,
                                gradientLevel = it.userMaxGradientRewardLevel,
                                passthrough = it.passthrough
                            )
                        }
                        Log.i(TAG, "onReward, s2sSuccess=${zxResult?.s2sSuccess}")
                        (globalShowListener ?: listener).onReward(zxResult)
                    }
                    
                    override fun onADPlay(adData: YYBAdRewardADData?) {
                        Log.i(TAG, "onADPlay, adId=${adData?.adId}")
                    }
                    
                    override fun onADComplete() {
                        Log.i(TAG, "onADComplete")
                        (globalShowListener ?: listener).onAdComplete()
                    }
                    
                    override fun onADCached() {
                        Log.i(TAG, "onADCached")
                    }
                    
                    override fun onError(error: AdError?) {
                        // LOSE is tracked before the reset, because the reset sets globalTraceId
                        // to null.
                        ZxAdTracker.track(globalTraceId, ZxAdTracker.TrackMethod.LOSE)
                        globalAdLoaded = false
                        globalLoading = false
                        globalExpireTime = 0
                        globalRewardAd = null
                        globalTraceId = null
                        globalEcpm = 0.0
                        globalAdData = null
                        Log.e(TAG, "onError: code=${error?.errorCode}, msg=${error?.errorMsg}")
                        // Missing error details become code -1 and "Unknown error".
                        listener.onAdFailed(ZxAdError(error?.errorCode ?: -1, error?.errorMsg ?: "Unknown error"))
                        drainWaitingListeners().forEach { it.onAdFailed(ZxAdError(error?.errorCode ?: -1, error?.errorMsg ?: "Unknown error")) }
                    }
                    
                    override fun onRewardDataPassthrough(data: String?) {
                        super.onRewardDataPassthrough(data)
                    }
                    override fun onExtraReward(info: String?) {
                        super.onExtraReward(info)
                    }
                }
            )
            
            // Hands the server's ad payload to the SDK ad before loading.
            globalRewardAd?.setCustomAdDataGenerator(adData)
            
            // Builds the load parameters and fixes the login type to WeiXin.
            val loadParams = LoadAdParams().apply {
                uid = ""
                loginType = LoginType.WeiXin
                loginAppId = ""
                loginOpenid = ""
            }
            globalRewardAd?.setLoadAdParams(loadParams)
            
            globalRewardAd?.loadAD()
            Log.i(TAG, "Reward ad created and loadAD called")
        } catch (e: Throwable) {
            Log.e(TAG, "createAndLoadRewardAd error", e)
            globalLoading = false
            listener.onAdFailed(ZxAdError(-3, e.message ?: "Create ad failed"))
            drainWaitingListeners().forEach { it.onAdFailed(ZxAdError(-3, e.message ?: "Create ad failed")) }
        }
    }
    
    /**
     * Checks in order: loaded (-2), not yet shown (-5) and not expired (-4), reporting each
     * failure to this instance's listener if one is set.
     */
    fun showAd() {
        val ad = globalRewardAd
        if (!globalAdLoaded || ad == null) {
            Log.w(TAG, "Ad not loaded")
            listener?.onAdFailed(ZxAdError(-2, "Ad not loaded"))
            return
        }
        
        if (ad.hasShown()) {
            Log.w(TAG, "Ad already shown")
            listener?.onAdFailed(ZxAdError(-5, "Ad already shown"))
            return
        }
        
        val now = SystemClock.elapsedRealtime()
        // For example, with expire 50000, any now of 49000 or later is rejected.
        if (now >= globalExpireTime - AD_VALID_BUFFER) {
            Log.w(TAG, "Ad expired")
            listener?.onAdFailed(ZxAdError(-4, "Ad expired"))
            return
        }
        
        // Set before showAD, so every callback from this showing goes to the caller's listener.
        globalShowListener = listener
        ad.showAD()
    }
    
    // ========== 聚合模式竞价结果上报 ==========
    
    /**
     * 上报竞价胜利（当前广告赢得竞价）
     * 仅在聚合模式下有效
     */
    fun trackBiddingWin() {
        // Returns without tracking outside aggregation mode, since onADLoad already tracked WIN
        // there.
        if (ZxAdSdk.config?.isAggregationMode != true) {
            Log.w(TAG, "trackBiddingWin: not in aggregation mode, ignore")
            return
        }
        Log.i(TAG, "trackBiddingWin: traceId=$globalTraceId")
        ZxAdTracker.track(globalTraceId, ZxAdTracker.TrackMethod.WIN)
    }
    
    /**
     * 上报竞价失败（当前广告竞价失败）
     * 仅在聚合模式下有效
     */
    fun trackBiddingLose() {
        if (ZxAdSdk.config?.isAggregationMode != true) {
            Log.w(TAG, "trackBiddingLose: not in aggregation mode, ignore")
            return
        }
        Log.i(TAG, "trackBiddingLose: traceId=$globalTraceId")
        // Tracks with whatever trace id is cached, which is null after a reset.
        ZxAdTracker.track(globalTraceId, ZxAdTracker.TrackMethod.LOSE)
    }
    
    /**
     * 上报竞价失败并清除缓存
     * 仅在聚合模式下有效
     */
    fun trackBiddingLoseAndClear() {
        if (ZxAdSdk.config?.isAggregationMode != true) {
            Log.w(TAG, "trackBiddingLoseAndClear: not in aggregation mode, ignore")
            return
        }
        Log.i(TAG, "trackBiddingLoseAndClear: traceId=$globalTraceId")
        // LOSE is tracked before clearCachedAd, because clearing sets the trace id to null.
        ZxAdTracker.track(globalTraceId, ZxAdTracker.TrackMethod.LOSE)
        clearCachedAd()
    }
}
