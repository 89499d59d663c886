/*
 * Keeps one SDK banner view per activity: createBanner builds the view and its request, loadBanner
 * or showBanner refresh the request options, and attachToContainer places the view into
 * adContainer. SDK events arrive at bannerAdListener and fan out to the callbacks inherited from
 * BaseAdManager. Clicks go only to IBannerAdLoadCallback implementations. Before createBanner,
 * data and adRequest are null, so the load, option and show calls do nothing. destroyBanner
 * releases the view only for the activity that created it.
 */
package com.galrodex.zaldador.ad.banner

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.BaseAdManager
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.banner.WMBannerAdListener
import com.velrilio.sdk.banner.WMBannerAdRequest
import com.velrilio.sdk.banner.WMBannerView
import com.velrilio.sdk.models.AdInfo

class AdBannerManager : BaseAdManager<WMBannerView>() {

    var adContainer: ViewGroup? = null
    /**
     * The ratio of screen width minus 40dp to 320dp, computed once per instance. For example, a
     * 1080px screen at density 3 gives (1080-120)/960 = 1.0, so the banner is requested at 320x50.
     */
    var scale = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40f)).toFloat() / ConvertUtils.dp2px(320f)

    private var adRequest: WMBannerAdRequest? = null

    val bannerAdListener = object : WMBannerAdListener {
        override fun onAdAutoRefreshFail(error: WindMillError?, placementId: String?) {
            Log.d(TAG, "onAdAutoRefreshFail: ")
        }

        override fun onAdAutoRefreshed(adinfo: AdInfo?) {
            Log.d(TAG, "onAdAutoRefreshed: ")
        }

        override fun onAdLoadSuccess(placementId: String?) {
            Log.d(TAG, "onAdLoadSuccess: $placementId")
            callbacks.forEach { it.onAdReady() }
        }

        override fun onAdLoadError(error: WindMillError?, placementId: String?) {
            Log.d(TAG, "onAdLoadError: $error")
            callbacks.forEach { it.onAdLoadFailed(error) }
        }

        override fun onAdShown(adinfo: AdInfo?) {
            Log.d(TAG, "onAdShown: $adinfo")
        }

        override fun onAdClicked(adinfo: AdInfo?) {
            Log.d(TAG, "onAdClicked: ")
            callbacks.filterIsInstance<IBannerAdLoadCallback>().forEach { it.onBannerAdClicked(adinfo) }
        }

        override fun onAdClosed(adinfo: AdInfo?) {
            Log.d(TAG, "onAdClosed: ")
            // Reloads right away with empty extras. updateRequestOptions still adds js_num and the
            // scaled size.
            loadBanner(mapOf())  // 关闭后重新加载广告
            callbacks.forEach { it.onAdClose() }
        }
    }

    fun createBanner(act: Activity, userId: String) {
        // Rebuilds only when there is no view or the activity changed. The old view's listener is
        // cleared before destroy so its late events stop reaching callbacks. Calling again with
        // the same activity keeps the existing request, so its userId is not replaced here.
        if (data == null || activity != act) {
            data?.setBannerAdListener(null)
            data?.destroy()
            activity = act

            data = WMBannerView(act).apply {
                setBannerAdListener(this@AdBannerManager.bannerAdListener)
                setAutoAnimation(true)                // 设置开启默认的动画
                setAutoScroll()
            }

            adRequest = WMBannerAdRequest(placementId, userId, mapOf(
                "ad_key_width" to (320 * scale).toInt(),
                "ad_key_height" to (50 * scale).toInt()
            ))
        }
    }

    fun destroyBanner(act: Activity) {
        // Calls from any other activity are ignored, so a newer activity's banner is not torn
        // down.
        if (activity != act)
            return

        data?.setBannerAdListener(null)
        data?.destroy()
        data = null
        activity = null
    }

    /**
     * Gives false when no view exists.
     */
    fun isBannerReady() = data?.let { it.isReady } ?: false

    fun loadBanner(extra: Map<String, String> = mapOf()) {
        updateRequestOptions(extra)
        data?.loadAd(adRequest)
    }

    /**
     * Caller extras are copied first. js_num is added only when the caller did not supply it,
     * while width and height are always overwritten with the scaled size. A circle_id in the
     * extras also becomes sceneId.
     */
    fun updateRequestOptions(extra: Map<String, Any>) {
        val options = mutableMapOf<String, Any>().also {
            it.putAll(extra)

            if (!extra.containsKey("js_num"))
                it["js_num"] = AdsSdkService.instance.jsbVersion

            it["ad_key_width"] = (320 * scale).toInt()
            it["ad_key_height"] = (50 * scale).toInt()
        }

        adRequest?.setOptions(options.toMap())

        if (extra.containsKey("circle_id"))
            sceneId = extra["circle_id"].toString()
    }

    fun setUserId(userId: String?) {
        adRequest?.setUserId(userId)
    }

    fun showBanner(options: Map<String, String>) {
        updateRequestOptions(options)
        // Only re-attaches the existing view; it does not call loadAd.
        activity?.let { attachToContainer(it) }
    }

    fun attachToContainer(act: Activity) {
        if (adContainer != null && data != null) {
            // A view can have only one parent, so it is removed from any other parent before
            // addView. If the container already holds it, removeAllViews below detaches it and it
            // is added back.
            if (adContainer != data?.parent) {
                data?.let { ad ->
                    (ad.parent as? ViewGroup)?.let {
                        it.removeView(data)
                    }
                }
            }
            adContainer?.removeAllViews()
            adContainer?.addView(data)
        }
    }

    companion object {
        private const val TAG = "AdBannerManager"
    }
}
