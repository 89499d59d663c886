/*
 * Screen that shows or loads a rewarded ad through the shared AdRewardManager held by
 * AdsSdkService. start packs the string options into a Bundle under KEY_OPTIONS. setUpAd and
 * releaseAd add and remove this screen's callback on the manager. onOptionsReady shows a cached ad
 * only when one is ready and every valid cache matches the options; otherwise it asks for a new
 * load.
 */
package com.galrodex.zaldador.ad.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.BaseAdActivity
import com.galrodex.zaldador.ad.IVideoAdLoadCallback

class RewardActivity : BaseAdActivity<AdRewardManager>() {
    companion object {
        fun start(context: Context, options: Map<String, String>?) {
            val bundle = Bundle()
            // When options is null, an empty Bundle is still attached.
            options?.keys?.forEach {
                bundle.putString(it, options[it])
            }
            context.startActivity(
                Intent(context, RewardActivity::class.java).putExtra("KEY_OPTIONS", bundle)
            )
        }
    }

    val rewardAdLoadCallback = object : RewardVideoLoadCallback() {
        // The module is ignored here.
        override fun onModuleLoaded(module: String?) {

        }
    }

    override fun setUpAd() {
        getAdManager().addCallback(rewardAdLoadCallback)
    }

    override fun onOptionsReady(map: Map<String, String>) {
        // This guard stops a second show once an ad has been shown for this screen.
        if (completed) { return }
        if (getAdManager().isAdReady()) {
            // When a ready ad's caches don't match the options, a load with these options is
            // started instead, and completed stays false.
            if (getAdManager().hasMatchingCache(map)) {
                getAdManager().showRewardAd(this@RewardActivity)
                completed = true
            } else {
                getAdManager().loadRewardAd(map)
            }
        } else {
            getAdManager().loadRewardAd(map)
        }
    }

    override fun releaseAd() {
        getAdManager().removeCallback(rewardAdLoadCallback)
    }

    fun getAdManager(): AdRewardManager {
        return AdsSdkService.instance.rewardAdManager
    }

    /**
     * Joins the base callback with IVideoAdLoadCallback so that the manager's onVideoRewarded
     * delivers onModuleLoaded to it.
     */
    abstract inner class RewardVideoLoadCallback : BaseAdLoadCallback(), IVideoAdLoadCallback
}
