/*
 * Hosts a reward ad from the shared AdOperateManager, with the same options flow as the
 * interstitial screen. start passes the options in a Bundle, and onOptionsReady shows a ready ad
 * whose cache matches or else asks for a load. The callback is added in setUpAd and removed in
 * releaseAd.
 */
package com.galrodex.zaldador.ad.operate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.BaseAdActivity
import com.galrodex.zaldador.ad.IVideoAdLoadCallback

class OperateActivity : BaseAdActivity<AdOperateManager>() {

    companion object {
        fun start(context: Context, options: Map<String, String>?) {
            val bundle = Bundle().apply {
                options?.keys?.forEach { key ->
                    putString(key, options[key])
                }
            }
            context.startActivity(
                Intent(context, OperateActivity::class.java)
                    .putExtra("KEY_OPTIONS", bundle)
            )
        }
    }

    /**
     * Its onModuleLoaded is empty, so reward events reach this screen but change nothing here.
     */
    private val rewardAdLoadCallback = object : RewardAdLoadCallback() {
        override fun onModuleLoaded(module: String?) {
        }
    }

    fun getManager(): AdOperateManager {
        return AdsSdkService.instance.operateAdManager
    }

    override fun setUpAd() {
        getManager().addCallback(rewardAdLoadCallback)
    }

    override fun releaseAd() {
        getManager().removeCallback(rewardAdLoadCallback)
    }

    override fun onOptionsReady(options: Map<String, String>) {
        if (completed) return
        if (getManager().isReady()) {
            if(getManager().hasValidCache(options)) {
                // The manager shows the ad on the Activity it stores, if it has one, rather than
                // on this one.
                getManager().showAd(this@OperateActivity)
                completed = true
            } else {
                getManager().loadAd(options)
            }
        } else {
            getManager().loadAd(options)
        }
    }

    /**
     * Joins both types so that AdOperateManager's cast to IVideoAdLoadCallback succeeds and reward
     * events are delivered.
     */
    abstract inner class RewardAdLoadCallback :
        BaseAdLoadCallback(),
        IVideoAdLoadCallback
}
