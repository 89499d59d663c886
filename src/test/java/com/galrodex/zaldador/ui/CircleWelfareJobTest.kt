/*
 * Drives the circle home's welfare cards through the real UI under Robolectric and checks the
 * results in the backend state snapshot. Most tests start from homeWithRole, which binds role r1
 * in circle s1 by a direct backend call and then refreshes the home so that the cards see the
 * role. Each tap is followed by a wait (dialog, screen, row or idleUntil), because the app loads
 * and opens pages asynchronously.
 */
package com.galrodex.zaldador.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galrodex.zaldador.ad.reward.RewardActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.isRoleBound
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.circle.CircleSteps
import com.galrodex.zaldador.ui.circle.CircleSteps.dialog
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.screen
import com.galrodex.zaldador.ui.circle.CircleSteps.serverHome
import com.galrodex.zaldador.ui.circle.TabCircleFragment
import com.galrodex.zaldador.ui.game.ui.SelectGameBindMethodFragment
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.ui.web.WebFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import com.galrodex.zaldador.widget.dialog.SupplementarySignDlg
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.zaldador.widget.dialog.DayWelfareDlg
import com.galrodex.zaldador.widget.dialog.DayWelfareSignSuccessDlg
import com.galrodex.zaldador.widget.dialog.MeetingGiftDlg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** A circle's welfare: day sign-in, meeting gift, reward video, official activities. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CircleWelfareJobTest {
    /** The home of circle s1 after the user bound a game role there (as an earlier session did). */
    private fun homeWithRole(): HomeActivity {
        val home = TestApp.startHome()
        // The role is bound directly on the backend as the PHONE user, so the home that is already
        // loaded knows nothing of it until the refresh below.
        TestApp.callAs(TestApp.PHONE, "POST", "/circle/v1/server/game_account", "server_id" to "s1", "role_id" to "r1", "area_id" to "一区")
        val server = home.serverHome()
        // Refresh is tapped only after the first load has filled mServerHomeBean, so the
        // isRoleBound wait below is met by data loaded after the binding.
        TestApp.idleUntil { server.mServerHomeBean != null }
        server.mDatabind.ivRefresh.performClick()
        TestApp.idleUntil { isRoleBound(server.mServerHomeBean) }
        return home
    }

    /**
     * Waits until a welfare row showing name appears, scrolling the list row by row through
     * CircleSteps.row, and then taps it.
     */
    private fun HomeActivity.welfareCard(name: String) = serverHome().mDatabind.rvWelfare.row(name).performClick()

    /**
     * Returns the clock-in record of uid 10001 for the given circle from a fresh snapshot; first
     * throws if there is none, which fails the test.
     */
    private fun clockIn(circle: String = "s1") = TestApp.backend.state().snapshot().getAsJsonArray("clockins").map { it.asJsonObject }
        .first { it.get("uid").asString == "10001" && it.get("server_id").asString == circle }

    /** The sign-in card opens the day welfare; signing today credits the day's coins and shows the reward. */
    @Test
    fun signsInToday() {
        val home = homeWithRole()
        home.welfareCard("每日签到")
        val dlg = home.dialog<DayWelfareDlg>()
        // Waits for the day-1 item's image before tapping get, so the dialog has loaded its days
        // first.
        TestApp.idleUntil { dlg.requireView().findViewById<View>(R.id.day_welfare_item_1).findViewById<ImageView>(R.id.iv_welfare).drawable != null } // the day's coin
        dlg.requireView().findViewById<View>(R.id.tv_get).performClick()
        // The success dialog names the bound role by role id and area, matching r1 and 一区 from the
        // binding in homeWithRole.
        assertEquals("角色r1-一区", home.dialog<DayWelfareSignSuccessDlg>().requireView().findViewById<TextView>(R.id.tv_role).text.toString())
        // The clock-in holds exactly one signed entry, "1"; no sign or a second sign would change
        // the list.
        assertEquals(listOf("1"), clockIn().getAsJsonArray("signed").map { it.asString })
        // The reward-video test sees the balance stay at 500 when nothing is given, so 510 here
        // means the sign-in credited 10 coins.
        assertEquals(510, TestApp.backend.state().snapshot().getAsJsonArray("users")[0].asJsonObject.get("coins").asInt)
    }

    /** "更多福利" opens the circle's VIP welfare page, which the server serves. */
    @Test
    fun moreWelfareOpensTheVipPage() {
        val home = TestApp.startHome()
        val server = home.serverHome()
        TestApp.idleUntil { server.mServerHomeBean != null }
        server.mDatabind.tvMoreWelfare.performClick()
        val url = TestApp.backend.baseUrl() + "/h5/vip.html?circle_id=s1"
        // The top page must be a WebFragment whose web view last loaded the circle's URL; while
        // another page is on top, the cast gives null and the check is false.
        TestApp.idleUntil { (TestApp.topPage(home) as? WebFragment)?.let { shadowOf(it.mDatabind.webView).lastLoadedUrl == url } == true }
        // A real HTTP request confirms that the backend serves the page the web view was given.
        assertEquals(200, OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.code })
    }

    /** Welfare asks for a bound game role first. */
    @Test
    fun welfareNeedsABoundRole() {
        val home = TestApp.startHome()
        // Without a bound role, the sign-in card leads to the bind-method screen; screen returns
        // only once that fragment is added with a view.
        home.welfareCard("每日签到")
        home.screen<SelectGameBindMethodFragment>()
    }

    /** The meeting gift is received once: confirmed for the bound role, then gone from the cards. */
    @Test
    fun receivesTheMeetingGift() {
        val home = homeWithRole()
        val card = home.serverHome().mDatabind.rvWelfare.row("见面礼")
        TestApp.idleUntil { card.findViewById<ImageView>(R.id.siv_gift)?.drawable != null } // the gift's coin
        card.performClick()
        val dlg = home.dialog<MeetingGiftDlg>()
        dlg.requireView().findViewById<View>(R.id.tvSure).performClick()
        val confirm = home.dialog<CommonButtonDlg>()
        confirm.requireView().findViewById<View>(R.id.tv_right).performClick()
        TestApp.idleUntil { CircleSteps.toast() == "奖励已发到绑定游戏角色的邮件里" }
        assertTrue(TestApp.backend.state().snapshot().getAsJsonArray("gift_received").map { it.asString }.contains("10001:s1"))
    }

    /** A missed day of a make-up circle is signed by sharing the circle's link. */
    @Test
    fun makesUpAMissedDayBySharing() {
        val home = TestApp.startHome()
        TestApp.backend.startClockIn("10001", "s2", 2)
        TestApp.callAs(TestApp.PHONE, "POST", "/circle/v1/server/game_account", "server_id" to "s2", "role_id" to "r2", "area_id" to "一区")
        home.screen<TabCircleFragment>().mDatabind.ivCircleSubscribe.performClick()
        home.findViewById<RecyclerView>(R.id.rv_circle).row("幻境物语").performClick()
        // Waits both for the switch to s2 and for the role bound above, since the home loads the
        // new circle asynchronously.
        TestApp.idleUntil { home.serverHome().mServerHomeBean?.server_id == "s2" && isRoleBound(home.serverHome().mServerHomeBean) }
        home.welfareCard("每日签到")
        // Tapping the day-1 item of this circle opens the make-up sign dialog instead of signing
        // directly.
        home.dialog<DayWelfareDlg>().requireView().findViewById<View>(R.id.day_welfare_item_1).performClick()
        home.dialog<SupplementarySignDlg>().requireView().findViewById<View>(R.id.tv_share).performClick()
        val share = home.dialog<ShareBottomDialog>()
        // Copying the link counts as the share; the sign is then checked on the backend for s2,
        // not s1.
        share.requireView().findViewById<RecyclerView>(R.id.rlvShare).row(home.getString(R.string.copy_link)).performClick()
        TestApp.idleUntil { clockIn("s2").getAsJsonArray("signed").map { it.asString } == listOf("1") }
    }

    /** The reward-video card asks the ad host; with no fill the welfare is not given. */
    @Test
    fun rewardVideoWithoutFill() {
        val home = homeWithRole()
        home.welfareCard("看视频领礼包")
        home.dialog<CommonButtonDlg>().requireView().findViewById<View>(R.id.tv_right).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // nextStartedActivity removes each intent it returns, so every pass consumes one started
        // activity until the RewardActivity intent is found and kept in next.
        TestApp.idleUntil { next = app.nextStartedActivity; next?.component?.className == RewardActivity::class.java.name }
        assertEquals("s1", next!!.getBundleExtra("KEY_OPTIONS")!!.getString("circle_id"))
        assertEquals(500, TestApp.backend.state().snapshot().getAsJsonArray("users")[0].asJsonObject.get("coins").asInt)
    }
}
