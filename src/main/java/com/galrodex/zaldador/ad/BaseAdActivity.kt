/*
 * Provides a base screen for ads. It inflates a shared layout, copies the launching intent's
 * "KEY_OPTIONS" bundle into a string map, hands that map to the subclass through onOptionsReady,
 * and then calls setUpAd. The inner BaseAdLoadCallback then drives the flow: ready events and
 * repeat-load errors call onOptionsReady again, while a show, a final failure or a not-ready
 * result sets completed. Closing the ad or tapping the close button finishes the activity, and
 * onDestroy passes cleanup to releaseAd.
 */
package com.galrodex.zaldador.ad

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.base.TBError

/**
 * @Description: 基础广告页
 */
abstract class BaseAdActivity<T : BaseAdManager<*>>: Activity() {

    companion object

    var options: Map<String, String>? = null
        private set
    /**
     * Acts as a terminal flag: once it is set, ready events no longer call onOptionsReady and a
     * repeat-load error only shows the toast.
     */
    var completed = false

    abstract fun onOptionsReady(options: Map<String, String>)

    var closeButton: ImageView? = null
        private set

    /**
     * Counts delayed retries after repeat-load errors and is never reset, so the limit of 10
     * covers the activity's whole life.
     */
    var retryCount = 0

    /**
     * リソース解放のために
     */
    abstract fun releaseAd()

    public override fun onDestroy() {
        super.onDestroy()
        // releaseAd runs after super.onDestroy on every destroy.
        releaseAd()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad)

        closeButton = findViewById(R.id.close)
        val opts = hashMapOf<String, String>()
        // Without the extra, options stays null and onOptionsReady is not called, but setUpAd
        // still runs.
        intent.getBundleExtra("KEY_OPTIONS")?.also {
            // getString returns null for non-string values, and those are stored as empty strings.
            it.keySet().forEach { key ->
                opts[key] = it.getString(key) ?: ""
            }
            options = opts
            onOptionsReady(opts)
        }
        setUpAd()
        closeButton?.setOnClickListener { finish() }
    }

    /**
     * 設置広告内容
     */
    abstract fun setUpAd()

    /**
     * 広告コールバック
     */
    open inner class BaseAdLoadCallback : IAdLoadCallback {
        override fun onAdReady() {
            if (!completed) options?.let { onOptionsReady(it) }
        }

        override fun onAdLoadFailed(error: WindMillError?) {
            // Example: across ten retries spaced 1000 ms apart, retryCount climbs from 0 to 10;
            // the next repeat error finds it at 10, shows the toast and sets completed.
            if (error?.errorCode == TBError.ERROR_LOAD_REPEAT.errorCode){
                if (retryCount >= 10 || completed) {
                    ToastUtils.showLong(R.string.reward_not_ready)
                    completed = true
                    return
                }
                // The retry is posted through the close button, so when there is no close button
                // no retry is scheduled and no toast is shown.
                closeButton?.apply {
                    postDelayed({
                        retryCount++
                        options?.let { onOptionsReady(it) }
                    }, 1000L)
                }
            }else{
                // Any other error code ends the flow at once with the not-ready toast.
                ToastUtils.showLong(R.string.reward_not_ready)
                completed = true
            }
        }

        override fun onAdNotReady() {
            ToastUtils.showLong(R.string.reward_not_ready)
            completed = true
        }

        override fun onAdShow() {
            completed = true
        }

        override fun onAdClose() = finish()
    }
}
