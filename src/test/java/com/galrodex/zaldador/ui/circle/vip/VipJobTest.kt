package com.galrodex.zaldador.ui.circle.vip

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.screen
import com.galrodex.zaldador.ui.circle.CircleSteps.serverHome
import com.galrodex.zaldador.ui.circle.CircleSteps.waitText
import com.galrodex.zaldador.ext.isRoleBound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The VIP centre and a VIP's ad-free quota. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VipJobTest {
    private fun user() = TestApp.backend.state().snapshot().getAsJsonArray("users").map { it.asJsonObject }.first { it.get("id").asString == "10001" }

    /**
     * The circle's VIP centre lists its levels on its header picture and each level's gifts; a level
     * reached gives its gift once (still claimed on the next visit), one not reached offers no claim.
     * (No page of the tree opens it: it is shown on the home activity as its own page.)
     */
    @Test
    fun vipCentreShowsLevelsAndGifts() {
        val home = TestApp.startHome()
        fun open(): VipCenterFragment {
            home.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, VipCenterFragment().apply { arguments = bundleOf("KEY_SERVER_ID" to "s1") }).commitNow()
            return home.screen<VipCenterFragment>().also { vip -> waitText({ vip.mDatabind.tabLayout }, "V2") }
        }
        var vip = open()
        assertEquals("", vip.mDatabind.tvPlayerInfo.text.toString()) // no game role: no name, not "null"
        TestApp.idleUntil { vip.mDatabind.circleBg.drawable != null } // the header under the white level tabs
        val card = ((vip.mDatabind.vpVips.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_vip).background as BitmapDrawable).bitmap
        assertTrue(ColorUtils.calculateContrast(Color.WHITE, card.getPixel(0, 0)) >= 4.5) // its white "VIP1" reads on the level card
        vip.mDatabind.rvPackageList.row("专属头像框")
        vip.mDatabind.tvGetPackage.performClick()
        waitText({ vip.mDatabind.tvGetPackage }, home.getString(R.string.has_rewards))
        vip = open()
        waitText({ vip.mDatabind.tvGetPackage }, home.getString(R.string.has_rewards))
        val until = System.currentTimeMillis() + 500
        TestApp.idleUntil { System.currentTimeMillis() > until }
        vip.mDatabind.tabLayout.getTabAt(1)!!.select()
        assertEquals("VIP2可领取", vip.mDatabind.tvGetPackage.text.toString())
        val tab = vip.mDatabind.tabLayout.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tab_text) // the chosen level's white "V2" reads on its capsule
        assertTrue(ColorUtils.calculateContrast(tab.currentTextColor, (tab.background as GradientDrawable).color!!.defaultColor) >= 4.5)
    }

    /** With ad-free uses left, the reward-video card gives its welfare without the ad and spends one use. */
    @Test
    fun adFreeQuotaSkipsTheAd() {
        val home = TestApp.startHome()
        TestApp.backend.grantAdFree("10001", 2)
        TestApp.callAs(TestApp.PHONE, "POST", "/circle/v1/server/game_account", "server_id" to "s1", "role_id" to "r1", "area_id" to "一区")
        val server = home.serverHome()
        TestApp.idleUntil { server.mServerHomeBean != null }
        server.mDatabind.ivRefresh.performClick()
        TestApp.idleUntil { isRoleBound(server.mServerHomeBean) && server.mServerHomeBean?.ad_free_count == 2L }
        server.mDatabind.rvWelfare.row("看视频领礼包").performClick()
        TestApp.idleUntil { user().get("ad_free_count").asLong == 1L }
        assertTrue(user().get("coins").asInt > 500)
        TestApp.idleUntil { TestApp.toast()?.contains("剩余免广告次数1") == true }
    }
}
