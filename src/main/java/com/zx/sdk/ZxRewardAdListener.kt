/*
 * Callbacks that ZxRewardAd makes through a rewarded ad's load, show, reward and failure stages.
 */
package com.zx.sdk

/**
 * 广告生命周期回调
 */
interface ZxRewardAdListener {
    fun onAdLoaded()
    fun onAdShown()
    fun onAdComplete()
    fun onAdClosed()
    fun onAdFailed(error: ZxAdError)
    fun onAdClicked()
    fun onAdExposed()
    fun onReward(result: ZxRewardResult?)
}
