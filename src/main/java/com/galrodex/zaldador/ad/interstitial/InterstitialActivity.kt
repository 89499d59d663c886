/*
 * Shows an interstitial ad from the shared interstitial manager and grants a reward if the ad
 * stays up for 15 seconds. start packs the options into a Bundle extra, and onOptionsReady either
 * shows a ready ad whose cache matches or asks the manager to load one. The load callback is added
 * in setUpAd and removed in releaseAd; on show it arms the timer, and on close or destroy the
 * timer is cancelled.
 */
package com.galrodex.zaldador.ad.interstitial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.BaseAdActivity

class InterstitialActivity : BaseAdActivity<AdInterstitialManager>() {

    companion object {
        /**
         * Each option becomes a String extra inside one Bundle under KEY_OPTIONS; a null map
         * starts the activity with an empty Bundle.
         */
        fun start(context: Context, options: Map<String, String>?) {
            val bundle = Bundle().apply {
                options?.keys?.forEach { key ->
                    putString(key, options[key])
                }
            }
            context.startActivity(
                Intent(context, InterstitialActivity::class.java)
                    .putExtra("KEY_OPTIONS", bundle)
            )
        }
    }

    /**
     * Set from outside; it gets onStart, onClose and onReward for this activity's ad.
     */
    var listener: StayTaskListener? = null
    private var rewardCallback: (() -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private var timeoutRunnable = Runnable {
        notifyReward()
    }

    private val interstitialAdLoadCallback = object : BaseAdLoadCallback(), IInterstitialAdLoadCallback {
        override fun onAdShow() {
            super.onAdShow()
            listener?.onStart()
            // Grant the stay reward once the ad has been shown for 15 seconds
            handler.postDelayed(timeoutRunnable, 15000L)
        }

        override fun onAdClose() {
            super.onAdClose()
            listener?.onClose()
            // Closing before the 15 seconds are up removes the pending runnable, so no reward
            // fires.
            handler.removeCallbacks(timeoutRunnable)
        }
    }

    /**
     * Sends the reward to rewardCallback first, then to listener.
     */
    private fun notifyReward() {
        rewardCallback?.invoke()
        listener?.onReward()
    }

    fun getManager(): AdInterstitialManager {
        return AdsSdkService.instance.interstitialAdManager
    }

    override fun onDestroy() {
        super.onDestroy()
        rewardCallback = null
        // Removes a pending reward so it cannot run after the activity is destroyed.
        handler.removeCallbacks(timeoutRunnable)
    }

    override fun setUpAd() {
        getManager().addCallback(interstitialAdLoadCallback)
    }

    override fun releaseAd() {
        getManager().removeCallback(interstitialAdLoadCallback)
    }

    override fun onOptionsReady(options: Map<String, String>) {
        if (completed) return
        if (getManager().isInterstitialReady()) {
            // A ready ad is shown only when its cache matches these options; otherwise a load is
            // requested and completed stays false.
            if(getManager().hasValidCache(options)) {
                getManager().showInterstitial(this@InterstitialActivity)
                completed = true
            } else {
                getManager().loadInterstitial(options)
            }
        } else {
            getManager().loadInterstitial(options)
        }
    }
}
