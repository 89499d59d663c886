package com.galrodex.zaldador.ad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ad.interstitial.InterstitialActivity
import com.galrodex.zaldador.ad.operate.OperateActivity
import com.galrodex.zaldador.ad.reward.RewardActivity
import com.galrodex.zaldador.databinding.FragmentWebBinding
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.testing.TestApp.toast
import com.galrodex.zaldador.ui.ServerHomeFragment
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.circle.adapter.HomeWelfareCardAdapter
import com.galrodex.zaldador.ui.web.WebSteps
import com.galrodex.zaldador.ui.web.WebSteps.callFromPage
import com.galrodex.zaldador.util.CacheUtil
import com.beizi.fusion.BeiZis
import com.meishu.sdk.core.AdSdk
import com.priritix.sdk.client.AMSdk
import com.kwad.sdk.api.KsAdSDK
import com.qq.e.comm.managers.GDTAdSdk
import com.velrilio.sdk.WMAdStrategy
import org.junit.After
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/** The app's reward, interstitial, banner and "operate" ads through the ToBid host's stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdsJobTest {
    private lateinit var home: HomeActivity
    private var calls = 0

    @After
    fun reset() {
        WMAdStrategy.clear()
        KsAdSDK.answer = KsAdSDK.Answer.NO_FILL
        GDTAdSdk.answer = GDTAdSdk.Answer.NO_FILL
        BeiZis.answer = BeiZis.Answer.NO_FILL
        AdSdk.answer = AdSdk.Answer.NO_FILL
        AMSdk.answer = AMSdk.Answer.NO_FILL
    }

    private fun channel(placement: String, adapter: String, init: String = adapter.substringBeforeLast('.') + ".AdapterProxy",
                        extras: Map<String, Any> = mapOf("appId" to "app", "placementId" to "9001")) =
        WMAdStrategy.addChannel(placement, WMAdStrategy.Channel(1, adapter, init, extras, 0))

    /** Home as Welcome opens it for a saved login whose role 星辰 (一区1服) is bound in circle s1. */
    private fun startHome(adFree: Long = 0) {
        TestApp.prepare()
        TestApp.saveLogin()
        TestApp.callAs(TestApp.PHONE, "POST", "/circle/v1/server/game_account", "server_id" to "s1", "role_id" to "r101")
        TestApp.backend.grantAdFree(CacheUtil.getUid(), adFree)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        home = Robolectric.buildActivity(HomeActivity::class.java, started(RuntimeEnvironment.getApplication())).setup().get()
    }

    private fun started(from: android.content.Context): Intent {
        var next: Intent? = null
        TestApp.idleUntil { next = shadowOf(from as android.content.ContextWrapper).nextStartedActivity; next != null }
        return next!!
    }

    /** The ad screen the app has just started. */
    private fun <T : Activity> opened(type: Class<T>) = Robolectric.buildActivity(type, started(home)).setup()

    private fun find(fm: FragmentManager): ServerHomeFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? ServerHomeFragment ?: find(it.childFragmentManager)
    }

    /** The user taps the video gift card among the circle home's welfare cards (role bound, as the card asks). */
    private fun tapVideoGiftCard(): ServerHomeFragment {
        var page: ServerHomeFragment? = null
        var card: View? = null
        TestApp.idleUntil {
            page = find(home.supportFragmentManager)
            val list = page?.view?.findViewById<RecyclerView>(R.id.rv_welfare)
            val at = (list?.adapter as? HomeWelfareCardAdapter)?.data?.indexOfFirst { it.localWelfareType == HomeWelfareCardAdapter.WELFARE_VIDEO } ?: -1
            if (at >= 0) list!!.scrollToPosition(at)
            card = if (at >= 0) list!!.findViewHolderForAdapterPosition(at)?.itemView else null
            page?.mServerHomeBean?.bind_game != null && card != null
        }
        card!!.performClick()
        TestApp.idleUntil { page!!.childFragmentManager.findFragmentByTag("adDisclaimer") != null || toast() != null }
        return page!!
    }

    /** The mine tab's H5 task page; the user accepted the ad notice before. Interstitial (AdScope), banner (GDT), operate (Meishu). */
    private fun taskPage(): FragmentWebBinding {
        channel(INTERSTITIAL, "com.velrilio.adscope.InterstitialAdAdapter")
        channel(BANNER, "com.velrilio.gdt.BannerAdAdapter")
        channel(OPERATE, "com.velrilio.meishu.RewardAdAdapter")
        startHome()
        CacheUtil.setAdDisclaimerShowed(true)
        return WebSteps.openTaskPage(home).mDatabind
    }

    /** What the page's script asks over the JS bridge. */
    private fun FragmentWebBinding.ask(method: String, params: String) = webView.callFromPage(method, params, "ad${++calls}")

    /** The circle's video gift card asks for a reward ad; the ad plays and the card is fetched again. */
    @Test
    fun videoGiftCardPlaysRewardAdAndRefreshesWelfare() {
        KsAdSDK.answer = KsAdSDK.Answer.FILL
        channel(REWARD, "com.velrilio.kuaishou.RewardAdAdapter")
        startHome()
        val page = tapVideoGiftCard()
        // the first ad asks the user through the disclaimer
        page.childFragmentManager.findFragmentByTag("adDisclaimer")!!.requireView().findViewById<View>(R.id.tv_right).performClick()
        val before = page.mViewModel.getWelfareConfigResult.value
        val reward = opened(RewardActivity::class.java).get()
        TestApp.idleUntil { reward.isFinishing && page.mViewModel.getWelfareConfigResult.value !== before }
        assertTrue(reward.completed)
    }

    /** A VIP with ad-free uses left claims the video gift without an ad. */
    @Test
    fun vipAdFreeClaimsWithoutAd() {
        startHome(adFree = 1)
        tapVideoGiftCard()
        TestApp.idleUntil { toast() != null }
        assertEquals("会员福利已发放至一区1服 星辰，剩余免广告次数0", toast())
        assertNull(shadowOf(home).nextStartedActivity)
        val me = TestApp.backend.state().snapshot().getAsJsonArray("users")[0].asJsonObject
        assertEquals(0, me["ad_free_count"].asInt)
        assertEquals(520, me["coins"].asInt)
    }

    /** From H5: the task page asks for a stay-task interstitial, a banner in the page and an "operate" ad. */
    @Test
    fun taskPageShowsInterstitialBannerAndOperateAds() {
        BeiZis.answer = BeiZis.Answer.FILL
        GDTAdSdk.answer = GDTAdSdk.Answer.FILL
        AdSdk.answer = AdSdk.Answer.FILL
        val web = taskPage()
        web.ask("showAdVideo", STAY)
        val interstitial = opened(InterstitialActivity::class.java).get()
        TestApp.idleUntil { interstitial.isFinishing }
        assertTrue(interstitial.completed)

        web.ask("showAdBanner", BANNER_AD)
        TestApp.idleUntil { web.flAdBanner.childCount == 1 && (web.flAdBanner.getChildAt(0) as ViewGroup).childCount > 0 }

        web.ask("showAdVideo", OPERATE_AD)
        val operate = opened(OperateActivity::class.java).get()
        TestApp.idleUntil { operate.isFinishing }
        assertTrue(operate.completed)
    }

    /** The networks' load errors: the banner stays empty, the interstitial and the operate ad say "not ready". */
    @Test
    fun taskPageAdsWithLoadErrors() {
        BeiZis.answer = BeiZis.Answer.ERROR
        GDTAdSdk.answer = GDTAdSdk.Answer.ERROR
        AdSdk.answer = AdSdk.Answer.ERROR
        val web = taskPage()
        val notReady = home.getString(R.string.reward_not_ready)
        web.ask("showAdBanner", BANNER_AD)
        web.ask("showAdVideo", STAY)
        val interstitial = opened(InterstitialActivity::class.java)
        TestApp.idleUntil { toast() == notReady }
        assertEquals(0, web.flAdBanner.childCount)
        interstitial.get().closeButton!!.performClick()
        interstitial.destroy()

        ShadowToast.reset()
        web.ask("showAdVideo", OPERATE_AD)
        opened(OperateActivity::class.java)
        TestApp.idleUntil { toast() == notReady }
    }

    /** No fill ends in the "not ready" toast; a load still pending (timeout) is retried each second, ten times, before it. */
    @Test
    fun rewardAdNotReady() {
        startHome()
        val notReady = home.getString(R.string.reward_not_ready)
        fun open() = run {
            // a second screen of the same kind within a second is taken for a double tap
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            AdsSdkService.instance.showRewardAd(mapOf("module" to "1"), null)
            opened(RewardActivity::class.java)
        }
        open().also { TestApp.idleUntil { toast() == notReady } }.destroy()

        AMSdk.answer = AMSdk.Answer.TIMEOUT
        channel(REWARD, "com.priritix.sdk.adapter.tobid.AMToBidReward", "com.priritix.sdk.adapter.tobid.AMCustomAdapter", mapOf("placementId" to "am-1"))
        // the network does not answer; the user leaves the screen and asks again
        open().destroy()
        ShadowToast.reset()
        val again = open().get()
        TestApp.idleUntil { again.retryCount == 5 }
        assertNull(toast())
        TestApp.idleUntil { toast() == notReady }
        assertEquals(10, again.retryCount)
    }

    companion object {
        const val REWARD = "AD_REWARD_PLACEMENT_PLACEHOLDER"
        const val INTERSTITIAL = "AD_INTERSTITIAL_PLACEMENT_PLACEHOLDER"
        const val BANNER = "AD_BANNER_PLACEMENT_PLACEHOLDER"
        const val OPERATE = "AD_OPERATE_PLACEMENT_PLACEHOLDER"
        const val STAY = """{"type":2,"params":{"circle_id":"s1"}}"""
        const val BANNER_AD = """{"params":{"circle_id":"s1"}}"""
        const val OPERATE_AD = """{"type":4,"params":{"module":"4"}}"""
    }
}
