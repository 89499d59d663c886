/*
 * Tests that register AM ad sources by adapter class name in ATAdSourceStrategy, load them through
 * ATAdSourceLoader or ATRewardVideoAd, show them, and record the callbacks they get in events.
 * setUp prepares the app, an activity and the SDK before any load, and makes AMSdk answer with a
 * fill at ecpm 150. tearDown clears every registered source and resets AMSdk to no fill at ecpm 0,
 * so one test's placements and answers do not reach the next. Each test then asserts the exact
 * order of the recorded events.
 */
package com.priritix.sdk.adapter.taku

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.anythink.banner.unitgroup.api.CustomBannerAdapter
import com.anythink.banner.unitgroup.api.CustomBannerEventListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceLoader
import com.anythink.core.api.ATAdSourceStrategy
import com.anythink.core.api.ATBaseAdAdapter
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener
import com.galrodex.zaldador.ad.reward.RewardActivity
import com.galrodex.zaldador.testing.TestApp
import com.priritix.sdk.client.AMSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The Taku host loads the AM adapters by class name and gets their load and show reports. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TakuAdapterJobTest {
    private lateinit var activity: Activity
    /**
     * JUnit makes a new instance for each test, so the list starts empty every time.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        TestApp.prepare()
        activity = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
        ATSDK.init(activity, "taku-app", "taku-key")
        // init has to come before start, and both before any load.
        ATSDK.start()
        AMSdk.answer = AMSdk.Answer.FILL
        // The host passes this on as 1.5 in ATAdInfo.ecpm (150 / 100), as the "reward start 1.5"
        // event shows.
        AMSdk.ecpm = 150
    }

    @After
    fun tearDown() {
        // Sources are held by ATAdSourceStrategy, outside this instance, so they are cleared after
        // each test.
        ATAdSourceStrategy.clear()
        AMSdk.answer = AMSdk.Answer.NO_FILL
        AMSdk.ecpm = 0
    }

    /**
     * Example: source("banner", "AMTBannerAdapter") registers the class
     * com.priritix.sdk.adapter.taku.AMTBannerAdapter with slot_id "am-banner"; c2s marks a source
     * that bids.
     */
    private fun source(placement: String, adapter: String, c2s: Boolean = false) = ATAdSourceStrategy.addAdSource(
        placement, ATAdSourceStrategy.AdSource("com.priritix.sdk.adapter.taku.$adapter", mapOf("slot_id" to "am-$placement"), c2s)
    )

    /** The host's loading of one placement; the loader then holds the ready adapter, or events the error. */
    private fun load(type: Class<out ATBaseAdAdapter>, placement: String): ATAdSourceLoader {
        // Either callback sets the flag, so the wait ends on success or failure; a failure also
        // records its code.
        var done = false
        val loader = ATAdSourceLoader(type, placement, object : ATAdSourceLoader.Owner {
            override fun onLoaded(adInfo: ATAdInfo) { done = true }
            override fun onLoadFailed(error: AdError) { events += "failed ${error.code}"; done = true }
            override fun onSourceEvent(event: String, adInfo: ATAdInfo, error: AdError?) {}
        })
        loader.load(activity, mapOf())
        TestApp.idleUntil { done }
        return loader
    }

    /** Splash, banner, interstitial, reward (C2S bidding) and native load and show. */
    @Test
    fun eachAdapterLoadsAndShows() {
        // Four sources that do not bid; the reward placement bids through C2S.
        listOf("splash" to "AMTSplashAdAdapter", "banner" to "AMTBannerAdapter", "inter" to "AMTInterstitialAdapter",
            "native" to "AMTFeedListAdAdapter").forEach { (p, a) -> source(p, a) }
        source("reward", "AMTRewardVideoAdapter", c2s = true)

        val splash = load(CustomSplashAdapter::class.java, "splash").readyAdapter as CustomSplashAdapter
        splash.setImpressionListener(object : CustomSplashEventListener {
            override fun onSplashAdShow() { events += "splash show" }
            override fun onSplashAdClicked() {}
            override fun onSplashAdDismiss() { events += "splash dismiss" }
        })
        // The splash is shown into a FrameLayout that is first made the activity's content.
        splash.show(activity, FrameLayout(activity).also { activity.setContentView(it) })

        val banner = load(CustomBannerAdapter::class.java, "banner").readyAdapter as CustomBannerAdapter
        banner.setImpressionListener(object : CustomBannerEventListener {
            override fun onBannerAdShow() { events += "banner show" }
            override fun onBannerAdClicked() {}
            override fun onBannerAdClose() {}
        })
        // The banner is shown by putting its view on screen as the content; no show call is made.
        activity.setContentView(banner.bannerView)

        val inter = load(CustomInterstitialAdapter::class.java, "inter").readyAdapter as CustomInterstitialAdapter
        inter.setImpressionListener(object : CustomInterstitialEventListener {
            override fun onInterstitialAdShow() { events += "inter show" }
            override fun onInterstitialAdClose() { events += "inter close" }
            override fun onInterstitialAdClicked() {}
            override fun onInterstitialAdVideoStart() {}
            override fun onInterstitialAdVideoEnd() {}
            override fun onInterstitialAdVideoError(errorCode: String, errorMsg: String) {}
        })
        inter.show(activity)

        // The native placement hands back ads instead of a ready adapter, and prepare binds the
        // first one to a view on screen.
        val native = load(CustomNativeAdapter::class.java, "native").readyAds[0] as CustomNativeAd
        native.prepare(View(activity).also { activity.setContentView(it) }, ATNativePrepareInfo())

        // The reward goes through the public ad API instead of a loader, which runs the C2S
        // bidding path.
        val reward = ATRewardVideoAd(activity, "reward")
        reward.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() { events += "reward loaded" }
            override fun onRewardedVideoAdFailed(error: AdError) { events += "reward failed" }
            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) { events += "reward start ${adInfo.ecpm}" }
            override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo) {}
            override fun onRewardedVideoAdPlayFailed(error: AdError, adInfo: ATAdInfo) {}
            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo) { events += "reward close" }
            override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo) {}
            override fun onReward(adInfo: ATAdInfo) { events += "reward" }
        })
        reward.load()
        TestApp.idleUntil { reward.isAdReady }
        reward.show(activity)
        // Native impressions are recorded on the ad itself, not in events, so both conditions are
        // awaited before the order is checked.
        TestApp.idleUntil { "reward close" in events && "impression" in native.reportedEvents }
        assertEquals(
            listOf("splash show", "splash dismiss", "banner show", "inter show", "inter close", "reward loaded", "reward start 1.5", "reward", "reward close"),
            events
        )
    }

    /** A full-screen reward ad won by a C2S bid reports the reward to the adapter instance that shows it. */
    @Test
    fun fullScreenRewardAfterBidding() {
        // Registered directly so that it can carry is_fullscreen "1", with C2S bidding turned on.
        ATAdSourceStrategy.addAdSource("full", ATAdSourceStrategy.AdSource("com.priritix.sdk.adapter.taku.AMTRewardVideoAdapter", mapOf("slot_id" to "am-full", "is_fullscreen" to "1"), true))
        val adapter = load(CustomRewardVideoAdapter::class.java, "full").readyAdapter as CustomRewardVideoAdapter
        adapter.setImpressionListener(object : CustomRewardedVideoEventListener {
            override fun onRewardedVideoAdPlayStart() {}
            override fun onRewardedVideoAdPlayEnd() {}
            override fun onRewardedVideoAdPlayFailed(errorCode: String, errorMsg: String) {}
            override fun onRewardedVideoAdClosed() { events += "close" }
            override fun onRewardedVideoAdPlayClicked() {}
            override fun onReward() { events += "reward" }
        })
        adapter.show(activity)
        TestApp.idleUntil { "close" in events }
        // The reward has to reach this listener before the close does.
        assertEquals(listOf("reward", "close"), events)
    }

    /** No fill and a load error fail the placement with the AM code; a splash gets no answer within its 3 s fetch timeout. */
    @Test
    fun loadFailures() {
        source("reward", "AMTRewardVideoAdapter")
        source("splash", "AMTSplashAdAdapter")
        // Each load through the helper records one "failed <code>" event: 40004 for no fill, and
        // 40005 for the error below.
        AMSdk.answer = AMSdk.Answer.NO_FILL
        load(CustomRewardVideoAdapter::class.java, "reward")
        AMSdk.answer = AMSdk.Answer.ERROR
        load(CustomRewardVideoAdapter::class.java, "reward")
        AMSdk.answer = AMSdk.Answer.TIMEOUT
        // Its own loader without a done flag, because the timeout has to be measured on the
        // looper's clock instead of waiting in idleUntil.
        val loader = ATAdSourceLoader(CustomSplashAdapter::class.java, "splash", object : ATAdSourceLoader.Owner {
            override fun onLoaded(adInfo: ATAdInfo) {}
            override fun onLoadFailed(error: AdError) { events += "failed ${error.code}" }
            override fun onSourceEvent(event: String, adInfo: ATAdInfo, error: AdError?) {}
        })
        loader.load(activity, mapOf())
        // 2900 ms is short of the 3 s fetch timeout, so only the two earlier failures are recorded
        // yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertEquals(2, events.size)
        // 2900 + 100 = 3000 ms reaches the timeout, and the splash fails with 40008.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("failed 40004", "failed 40005", "failed 40008"), events)
    }

}
