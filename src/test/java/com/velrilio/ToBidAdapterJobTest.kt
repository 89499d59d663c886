/*
 * Tests that the ToBid host loads each network's adapter from the class names given in a channel,
 * shows the ad and passes the adapter's reports to the app's listeners. Each test sets the
 * networks' global answers, adds channels for a placement, then builds ad objects whose listeners
 * append short strings to one shared events list. The exact order of that list is then asserted,
 * so each show step waits for the previous close. tearDown clears both strategies and sets every
 * network back to NO_FILL, because these settings are shared across tests.
 */
package com.velrilio

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.anythink.core.api.ATAdSourceStrategy
import com.galrodex.zaldador.ad.reward.RewardActivity
import com.galrodex.zaldador.testing.TestApp
import com.kwad.sdk.api.KsAdSDK
import com.meishu.sdk.core.AdSdk
import com.priritix.sdk.client.AMSdk
import com.velrilio.sdk.WMAdSession
import com.velrilio.sdk.WMAdStrategy
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.banner.WMBannerAdListener
import com.velrilio.sdk.banner.WMBannerAdRequest
import com.velrilio.sdk.banner.WMBannerView
import com.velrilio.sdk.custom.WMCustomBaseAdapter
import com.velrilio.sdk.custom.WMCustomNativeAdapter
import com.velrilio.sdk.interstitial.WMInterstitialAd
import com.velrilio.sdk.interstitial.WMInterstitialAdListener
import com.velrilio.sdk.interstitial.WMInterstitialAdRequest
import com.velrilio.sdk.models.AdInfo
import com.velrilio.sdk.reward.WMRewardAd
import com.velrilio.sdk.reward.WMRewardAdListener
import com.velrilio.sdk.reward.WMRewardAdRequest
import com.velrilio.sdk.reward.WMRewardInfo
import com.velrilio.sdk.splash.WMSplashAd
import com.velrilio.sdk.splash.WMSplashAdListener
import com.velrilio.sdk.splash.WMSplashAdRequest
import com.youdao.sdk.video.YouDaoVideo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The ToBid host loads the network adapters by class name, shows them and passes their reports on. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ToBidAdapterJobTest {
    /**
     * Built in setUp and used as the context and host for every ad object and container in a test.
     */
    private lateinit var activity: Activity
    /**
     * One list is shared by all listeners, and assertions compare whole lists in order, so each
     * section clears it before it starts.
     */
    private val events = mutableListOf<String>()
    /**
     * Package prefix of the AM ToBid adapters; the AM init class and each AM adapter class name
     * are built from it.
     */
    private val am = "com.priritix.sdk.adapter.tobid"

    @Before
    fun setUp() {
        // Runs before the activity is built, so the activity starts from the prepared app.
        TestApp.prepare()
        activity = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // Channels and Taku ad sources stay registered across tests unless they are cleared here.
        WMAdStrategy.clear()
        ATAdSourceStrategy.clear()
        // The network answers are global, so a FILL set in one test would otherwise leak into the
        // next one.
        AMSdk.answer = AMSdk.Answer.NO_FILL
        KsAdSDK.answer = KsAdSDK.Answer.NO_FILL
        AdSdk.answer = AdSdk.Answer.NO_FILL
        YouDaoVideo.answer = YouDaoVideo.Answer.NO_FILL
    }

    /**
     * Each call adds one more channel to the placement, all with the fixed first value 1 and
     * bidding 0 unless given. loadFailures adds two channels to "r" and depends on both being
     * kept.
     */
    private fun channel(placement: String, adapter: String, init: String, extras: Map<String, Any>, bidding: Int = 0) =
        WMAdStrategy.addChannel(placement, WMAdStrategy.Channel(1, adapter, init, extras, bidding))

    /**
     * Only loads, through loadAdOnly; the caller shows the ad later. The show and close events use
     * this helper's placement argument, not adInfo, so they read "s-am show" and "s-am close".
     */
    private fun splash(placement: String): WMSplashAd = WMSplashAd(activity, WMSplashAdRequest(placement, "u1", mapOf())).apply {
        setSplashAdListener(object : WMSplashAdListener {
            override fun onSplashAdSuccessLoad(placementId: String) { events += "$placementId loaded" }
            override fun onSplashAdFailToLoad(error: WindMillError, placementId: String) { events += "$placementId failed ${error.errorCode}" }
            override fun onSplashAdSuccessPresent(adInfo: AdInfo) { events += "$placement show" }
            override fun onSplashAdFailToPresent(error: WindMillError, placementId: String) {}
            override fun onSplashAdClicked(adInfo: AdInfo) {}
            override fun onSplashClosed(adInfo: AdInfo) { events += "$placement close" }
        })
        loadAdOnly()
    }

    /**
     * The show event uses adInfo.networkName. The asserted strings are therefore "AMToBidReward
     * show" here and "meishu show" where the channel extras set networkName to "meishu".
     */
    private fun reward(placement: String): WMRewardAd = WMRewardAd(activity, WMRewardAdRequest(placement, "u1", mapOf())).apply {
        setRewardAdListener(object : WMRewardAdListener {
            override fun onVideoAdLoadSuccess(placementId: String) { events += "$placementId loaded" }
            override fun onVideoAdLoadError(error: WindMillError, placementId: String) { events += "$placementId failed ${error.errorCode}" }
            override fun onVideoAdPlayStart(adInfo: AdInfo) { events += "${adInfo.networkName} show" }
            override fun onVideoAdPlayEnd(adInfo: AdInfo) {}
            override fun onVideoAdPlayError(error: WindMillError, placementId: String) {}
            override fun onVideoAdClicked(adInfo: AdInfo) {}
            override fun onVideoAdClosed(adInfo: AdInfo) { events += "$placement close" }
            override fun onVideoRewarded(adInfo: AdInfo, rewardInfo: WMRewardInfo) { events += "$placement reward" }
        })
        loadAd()
    }

    /** Splash (AM, Kuaishou, Meishu), reward (AM, Taku through its host with C2S, Youdao with bidding), interstitial, banner and native (AM). */
    @Test
    fun adaptersLoadAndShowThroughHost() {
        AMSdk.answer = AMSdk.Answer.FILL
        KsAdSDK.answer = KsAdSDK.Answer.FILL
        AdSdk.answer = AdSdk.Answer.FILL
        YouDaoVideo.answer = YouDaoVideo.Answer.FILL
        val amInit = "$am.AMCustomAdapter"
        channel("s-am", "$am.AMToBidSplash", amInit, mapOf("placementId" to "am-s"))
        channel("s-ks", "com.velrilio.kuaishou.SplashAdAdapter", "com.velrilio.kuaishou.AdapterProxy", mapOf("appId" to "ks", "placementId" to "701"))
        channel("s-ms", "com.velrilio.meishu.SplashAdAdapter", "com.velrilio.meishu.AdapterProxy", mapOf("appId" to "ms", "placementId" to "ms-s"))
        // Runs one placement at a time: it waits for ready, shows, then waits for close before the
        // next load, which keeps the events in the asserted order.
        for (p in listOf("s-am", "s-ks", "s-ms")) {
            val ad = splash(p)
            TestApp.idleUntil { ad.isReady }
            // A fresh FrameLayout becomes the content view each time and serves as the splash
            // container.
            ad.showAd(FrameLayout(activity).also { activity.setContentView(it) })
            TestApp.idleUntil { "$p close" in events }
        }
        // Three events per placement, for 9 in all: "s-am loaded", "s-am show", "s-am close", then
        // the same for s-ks and s-ms.
        assertEquals(listOf("s-am", "s-ks", "s-ms").flatMap { listOf("$it loaded", "$it show", "$it close") }, events)

        events.clear()
        channel("r-am", "$am.AMToBidReward", amInit, mapOf("placementId" to "am-r"))
        // The "taku-r" key matches the codeId inside the Taku channel's custom_info below. The
        // true flag is the C2S case; takuWithoutClientBiddingLoads passes false.
        ATAdSourceStrategy.addAdSource("taku-r", ATAdSourceStrategy.AdSource("com.priritix.sdk.adapter.taku.AMTRewardVideoAdapter", mapOf("slot_id" to "am-t"), true))
        channel("r-taku", "com.velrilio.android.custom.TakuCustomerReward", "com.velrilio.android.custom.TakuCustomerProxy",
            mapOf("custom_info" to """{"TakuAppID":"t-app","TakuAppKey":"t-key","codeId":"taku-r"}"""), bidding = 1)
        channel("r-yd", "com.velrilio.android.custom.YouDaoCustomerReward", "com.velrilio.android.custom.YouDaoCustomerProxy",
            mapOf("custom_info" to """{"codeId":"yd-1"}"""), bidding = 1)
        for (p in listOf("r-am", "r-taku", "r-yd")) {
            val ad = reward(p)
            TestApp.idleUntil { ad.isReady }
            ad.showAd(activity, null)
            TestApp.idleUntil { "$p close" in events }
        }
        assertEquals(
            listOf("r-am loaded", "AMToBidReward show", "r-am reward", "r-am close", "r-taku loaded", "TakuCustomerReward show", "r-taku reward",
                "r-taku close", "r-yd loaded", "YouDaoCustomerReward show", "r-yd reward", "r-yd close"),
            events
        )

        events.clear()
        channel("i-am", "$am.AMToBidInter", amInit, mapOf("placementId" to "am-i"))
        val inter = WMInterstitialAd(activity, WMInterstitialAdRequest("i-am", "u1", mapOf()))
        inter.setInterstitialAdListener(object : WMInterstitialAdListener {
            // The interstitial shows itself from its load callback, so this section has no isReady
            // wait.
            override fun onInterstitialAdLoadSuccess(placementId: String) { inter.showAd(activity, null) }
            override fun onInterstitialAdLoadError(error: WindMillError, placementId: String) {}
            override fun onInterstitialAdPlayStart(adInfo: AdInfo) { events += "inter show" }
            override fun onInterstitialAdPlayEnd(adInfo: AdInfo) {}
            override fun onInterstitialAdPlayError(error: WindMillError, placementId: String) {}
            override fun onInterstitialAdClicked(adInfo: AdInfo) {}
            override fun onInterstitialAdClosed(adInfo: AdInfo) { events += "inter close" }
        })
        // The interstitial, banner and native loads all run at once, and one wait at the end
        // covers all three.
        inter.loadAd()
        channel("b-am", "$am.AMToBidBanner", amInit, mapOf("placementId" to "am-b"))
        val banner = WMBannerView(activity).also { activity.setContentView(it) }
        banner.setBannerAdListener(object : WMBannerAdListener {
            override fun onAdLoadSuccess(placementId: String) { events += "banner loaded" }
            override fun onAdLoadError(error: WindMillError, placementId: String) {}
            override fun onAdShown(adInfo: AdInfo) { events += "banner show" }
            override fun onAdClicked(adInfo: AdInfo) {}
            override fun onAdClosed(adInfo: AdInfo) {}
            override fun onAdAutoRefreshed(adInfo: AdInfo) {}
            override fun onAdAutoRefreshFail(error: WindMillError, placementId: String) {}
        })
        // Width and height go as local extras on the banner request.
        banner.loadAd(WMBannerAdRequest("b-am", "u1", mapOf("ad_key_width" to 320, "ad_key_height" to 50)))
        channel("n-am", "$am.AMToBidFeed", amInit, mapOf("placementId" to "am-n"))
        var natives = 0
        // The session is given the native adapter type and the placement. Its owner starts the
        // load by casting the chosen adapter to WMCustomNativeAdapter, and it reports only the
        // session load as an event.
        val feed = WMAdSession(WMCustomNativeAdapter::class.java, "n-am", object : WMAdSession.Owner {
            override fun startAdapterLoad(adapter: WMCustomBaseAdapter, context: Context, localExtras: Map<String, Any>, serverExtras: Map<String, Any>) =
                (adapter as WMCustomNativeAdapter).loadAd(context, localExtras, serverExtras)
            override fun onSessionLoaded(adInfo: AdInfo) { events += "native loaded" }
            override fun onSessionLoadFailed(error: WindMillError) {}
            override fun onSessionEvent(event: String, adInfo: AdInfo, arg: Any?) {}
        })
        feed.load(activity, mapOf(), "u1")
        TestApp.idleUntil { events.containsAll(listOf("inter close", "banner show", "native loaded")) }
        // The native load must leave exactly one ad in the session.
        assertEquals(1, feed.nativeAds.size)
    }

    /** No fill, a load error (the host then tries the next channel), an AM splash past its 5 s fetch timeout; Youdao without bidding still reports its load. */
    @Test
    fun loadFailures() {
        // No answer is set here, and the first event asserted at the end is this splash's failure
        // with code 40003.
        channel("s-ks", "com.velrilio.kuaishou.SplashAdAdapter", "com.velrilio.kuaishou.AdapterProxy", mapOf("appId" to "ks", "placementId" to "701"))
        splash("s-ks")
        TestApp.idleUntil { events.isNotEmpty() }

        // Kuaishou fails with an error while Meishu fills. Both channels go on placement "r" in
        // this order, and only one "r loaded" is expected.
        KsAdSDK.answer = KsAdSDK.Answer.ERROR
        AdSdk.answer = AdSdk.Answer.FILL
        channel("r", "com.velrilio.kuaishou.RewardAdAdapter", "com.velrilio.kuaishou.AdapterProxy", mapOf("appId" to "ks", "placementId" to "702"))
        channel("r", "com.velrilio.meishu.RewardAdAdapter", "com.velrilio.meishu.AdapterProxy", mapOf("appId" to "ms", "placementId" to "ms-r", "networkName" to "meishu"))
        val filled = reward("r")
        TestApp.idleUntil { filled.isReady }
        filled.showAd(activity, null)
        TestApp.idleUntil { "r close" in events }

        // The AM splash gets TIMEOUT, and the doc comment gives a 5 s fetch timeout.
        AMSdk.answer = AMSdk.Answer.TIMEOUT
        channel("s-am", "$am.AMToBidSplash", "$am.AMCustomAdapter", mapOf("placementId" to "am-s"))
        splash("s-am")
        // 4900 ms is still before the timeout, so no s-am event may exist yet. The next 100 ms
        // brings the total to 5000 ms, when "s-am failed 40008" is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertFalse(events.any { it.startsWith("s-am") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        YouDaoVideo.answer = YouDaoVideo.Answer.FILL
        // No bidding argument, so bidding is 0, unlike the r-yd channel in the first test.
        channel("r-yd", "com.velrilio.android.custom.YouDaoCustomerReward", "com.velrilio.android.custom.YouDaoCustomerProxy", mapOf("custom_info" to """{"codeId":"yd-1"}"""))
        val youdao = reward("r-yd")
        TestApp.idleUntil { youdao.isReady }
        // The Kuaishou error on "r" causes no listener event; only the Meishu fill shows up, as
        // "meishu show".
        assertEquals(listOf("s-ks failed 40003", "r loaded", "meishu show", "r reward", "r close", "s-am failed 40008", "r-yd loaded"), events)
    }

    /** A Taku reward channel that is not client-side bidding reports its load. */
    @Test
    fun takuWithoutClientBiddingLoads() {
        AMSdk.answer = AMSdk.Answer.FILL
        // The flag is false here, the case the first test covers with true.
        ATAdSourceStrategy.addAdSource("taku-r", ATAdSourceStrategy.AdSource("com.priritix.sdk.adapter.taku.AMTRewardVideoAdapter", mapOf("slot_id" to "am-t"), false))
        channel("r-taku", "com.velrilio.android.custom.TakuCustomerReward", "com.velrilio.android.custom.TakuCustomerProxy",
            mapOf("custom_info" to """{"TakuAppID":"t-app","TakuAppKey":"t-key","codeId":"taku-r"}"""))
        reward("r-taku")
        TestApp.idleUntil(5_000) { events.isNotEmpty() }
        // Only the load is reported: no failure and no second event.
        assertEquals(listOf("r-taku loaded"), events)
    }
}
