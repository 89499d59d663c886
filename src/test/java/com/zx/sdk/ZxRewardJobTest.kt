/*
 * Tests the ZX reward SDK, both through the app's ToBid reward placement and on its own. setUp
 * points the SDK's fetch and track URLs at the backend's /zx/ paths, which the backend answers
 * through ZxAds. It also publishes two resources whose files are stored under /upload/zx/. The
 * tests read the backend's state snapshot to check which tracking events and traces reached the
 * server. tearDown clears the properties, the published resources, the channels and the shared
 * bidFloor.
 */
package com.zx.sdk

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.reward.RewardActivity
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.WelcomeActivity
import com.tencent.rdelivery.reshub.core.ResHubConsole
import com.velrilio.sdk.WMAdStrategy
import com.zx.sdk.internal.AdHttpClient
import com.zx.sdk.internal.ZxAdTracker
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The ZX reward SDK loads through the YYB plugin that Shiply delivers, and reports to the ZX hosts. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ZxRewardJobTest {

    @Before
    fun setUp() {
        TestApp.prepare()
        // BackendServer sends every path under /zx/ to its zx handler, so both URLs reach the same
        // in-memory store.
        val base = TestApp.backend.baseUrl()
        System.setProperty(AdHttpClient.FETCH_URL_PROPERTY, "$base/zx/fetch")
        System.setProperty(ZxAdTracker.TRACK_URL_PROPERTY, "$base/zx/track")
        // what the Shiply console publishes: the app id of this package and the plugin file
        fun upload(name: String, data: String) = "$base/upload/zx/$name".also {
            OkHttpClient().newCall(Request.Builder().url(it).put(data.toRequestBody()).build()).execute().close()
        }
        // Both resources are published at version 1. The appid config maps this app's package name
        // to its app id.
        ResHubConsole.publish("YOUR_SHIPLY_APP_ID", "ams_ad_appid_config", 1, upload("appid.json", """{"com.galrodex.zaldador":"yyb-app-1"}"""))
        ResHubConsole.publish("YOUR_SHIPLY_APP_ID", "ams_ad_plugin_res", 1, upload("yyb_ad_plugin.apk", "plugin"))
    }

    @After
    fun tearDown() {
        System.clearProperty(AdHttpClient.FETCH_URL_PROPERTY)
        System.clearProperty(ZxAdTracker.TRACK_URL_PROPERTY)
        ResHubConsole.clear()
        WMAdStrategy.clear()
        // bidFloor is shared SDK state, and noFillAndExpiredAd sets it to 5000.
        ZxAdSdk.bidFloor = 0
    }

    /**
     * Event names from the backend's "zx_tracks" array, or an empty list when nothing has been
     * tracked yet.
     */
    private fun tracks(): List<String> =
        TestApp.backend.state().snapshot().getAsJsonArray("zx_tracks")?.map { it.asJsonObject["event"].asString } ?: emptyList()

    /** The app's reward ad is filled by ZX through ToBid; the reward reaches the app and the ZX award host. */
    @Test
    fun rewardAdThroughYybPluginIsAwarded() {
        // The busid in custom_info must reach the backend and is checked at the first entry of
        // "zx_traces".
        WMAdStrategy.addChannel(
            "AD_REWARD_PLACEMENT_PLACEHOLDER",
            WMAdStrategy.Channel(60, "com.zx.tobid.ZxToBidRewardAdapter", "com.zx.tobid.ZxToBidInit", mapOf("custom_info" to """{"busid":"zx-bus","scene":3}"""), 0)
        )
        // Saves a login so the welcome screen moves on to another activity; that activity's intent
        // is captured and used to build HomeActivity.
        TestApp.saveLogin()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        TestApp.idleUntil { next = app.nextStartedActivity; next != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        // the circle home asks for the ad in advance
        TestApp.idleUntil { AdsSdkService.instance.rewardAdManager.isAdReady() }

        var rewarded: String? = null
        // The callback receives the reward value, which is expected to be "1".
        AdsSdkService.instance.showRewardAd(mapOf("circle_id" to "s1", "module" to "1")) { rewarded = it }
        // The reward screen is built from the intent the home activity started.
        val reward = Robolectric.buildActivity(RewardActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Waits for both the screen to finish and the "award" track, so the assertions below see
        // the whole flow.
        TestApp.idleUntil { reward.isFinishing && "award" in tracks() }
        assertEquals("1", rewarded)
        assertTrue(tracks().containsAll(listOf("show", "award")))
        assertEquals("zx-bus", TestApp.backend.state().snapshot().getAsJsonArray("zx_traces")[0].asJsonObject["busid"].asString)
        // the host loads the next ad by itself
        TestApp.idleUntil { AdsSdkService.instance.rewardAdManager.isAdReady() }
    }

    /** No bid reaches the floor: no ad. A loaded ad expires after its valid time (less the buffer) and is not shown. */
    @Test
    fun noFillAndExpiredAd() {
        val context = initSdk()
        val events = mutableListOf<String>()
        val listener = object : ZxRewardAdListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdShown() { events += "shown" }
            override fun onAdComplete() {}
            override fun onAdClosed() {}
            override fun onAdFailed(error: ZxAdError) { events += "failed ${error.errorCode}" }
            override fun onAdClicked() {}
            override fun onAdExposed() {}
            override fun onReward(result: ZxRewardResult?) {}
        }
        // Clears any cached ad first, so an ad left over from another load cannot satisfy this
        // one.
        val ad = ZxRewardAd(context).apply { clearCachedAd() }
        // No bid reaches a floor of 5000, so the expected result is a single CODE_NO_AD failure.
        ZxAdSdk.bidFloor = 5000
        ad.loadAd(listener)
        TestApp.idleUntil { events.isNotEmpty() }
        assertEquals(listOf("failed ${ZxAdError.CODE_NO_AD}"), events)

        ZxAdSdk.bidFloor = 0
        ad.loadAd(listener)
        TestApp.idleUntil { events.size == 2 }
        // Moves the clock 29 min 59 s past the load. isExpired must already be true then, since
        // the valid time is reduced by the buffer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29).plusSeconds(59))
        assertTrue(ad.isExpired())
        ad.showAd()
        TestApp.idleUntil { events.size == 3 }
        // Drops the first entry, the no-fill failure, and then expects the load followed by
        // CODE_AD_EXPIRED from showAd.
        assertEquals(listOf("loaded", "failed ${ZxAdError.CODE_AD_EXPIRED}"), events.drop(1))
        // An expired ad must send no show track.
        assertTrue("show" !in tracks())
    }

    /** A second placement that asks while the first one's load is in flight hears the load, and its own show gets the reward. */
    @Test
    fun secondPlacementGetsItsOwnReward() {
        val context = initSdk()
        val events = mutableListOf<String>()
        fun listener(name: String) = object : ZxRewardAdListener {
            override fun onAdLoaded() { events += "$name loaded" }
            override fun onAdShown() {}
            override fun onAdComplete() {}
            override fun onAdClosed() { events += "$name closed" }
            override fun onAdFailed(error: ZxAdError) { events += "$name failed" }
            override fun onAdClicked() {}
            override fun onAdExposed() {}
            override fun onReward(result: ZxRewardResult?) { events += "$name reward" }
        }
        ZxRewardAd(context).apply { clearCachedAd() }.loadAd(listener("a"))
        val second = ZxRewardAd(context)
        // The second ad starts loading while the first load is still running.
        second.loadAd(listener("b"))
        TestApp.idleUntil { "a loaded" in events }
        second.showAd()
        TestApp.idleUntil { events.any { it.endsWith("closed") } }
        // Only the load reaches a's listener. The reward and close events go to b, the placement
        // that showed.
        assertEquals(listOf("a loaded", "b loaded", "b reward", "b reward", "b closed"), events)
    }

    /**
     * Waits for onSuccess. onError is ignored, so a failed init keeps the wait from ever being
     * met.
     */
    private fun initSdk(): Application {
        val context = RuntimeEnvironment.getApplication()
        var initialized = false
        ZxAdSdk.init(context, ZxAdConfig.Builder().setAppBundle(context.packageName).build(), object : ZxInitListener {
            override fun onSuccess() { initialized = true }
            override fun onError(code: Int, msg: String) {}
        })
        TestApp.idleUntil { initialized }
        return context
    }
}
