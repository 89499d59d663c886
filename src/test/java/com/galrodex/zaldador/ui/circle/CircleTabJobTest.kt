package com.galrodex.zaldador.ui.circle

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.ui.loginRegister.LoginSteps
import com.galrodex.zaldador.ui.loginRegister.SelectGameCircleActivity
import com.galrodex.zaldador.ui.circle.CircleSteps.dialog
import com.galrodex.zaldador.ui.circle.CircleSteps.open
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.screen
import com.galrodex.zaldador.ui.circle.CircleSteps.serverHome
import com.galrodex.zaldador.ui.circle.CircleSteps.texts
import com.galrodex.zaldador.ui.circle.CircleSteps.waitText
import com.galrodex.zaldador.ui.web.WebFragment
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataManager
import com.galrodex.zaldador.widget.dialog.ServiceOperateDialog
import com.galrodex.model.bean.ServerOperationPromotion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The circle tab. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CircleTabJobTest {
    /** The tab opens the first joined circle with its chat channels; the drawer switches to another. */
    @Test
    fun showsJoinedCirclesAndSwitches() {
        val home = TestApp.startHome()
        val tab = home.screen<TabCircleFragment>()
        waitText({ tab.view }, "星海远征")
        waitText({ home.serverHome().view }, "组队开黑")
        // the bottom bar's circle tab shows the shown circle's icon (the centre colour of its picture)
        fun tabIcon() = TestApp.centreColour(home.findViewById<View>(R.id.home_bar).findViewById(R.id.siv_circle))
        TestApp.idleUntil { tabIcon() != null }
        val firstIcon = tabIcon()

        tab.mDatabind.ivCircleSubscribe.performClick()
        val drawer = home.findViewById<RecyclerView>(R.id.rv_circle)
        drawer.row("幻境物语").performClick()
        waitText({ tab.mDatabind.tvCircleName }, "幻境物语")
        TestApp.idleUntil { texts(home.serverHome().view).let { "大厅" in it && "组队开黑" !in it } }
        TestApp.idleUntil { tabIcon().let { it != null && it != firstIcon } }
    }

    /** A link channel the owner adds shows in the circle home's chat rooms after a refresh and in the friend tab's chat list; tapping it opens its page. */
    @Test
    fun opensALinkChannel() {
        val home = TestApp.startHome()
        val page = home.serverHome()
        TestApp.idleUntil { page.mServerHomeBean != null }
        val url = TestApp.backend.baseUrl() + "/h5/act.html"
        TestApp.callAs("13800000002", "POST", "/circle/v1/channel", "sid" to "s1", "name" to "周年庆活动", "type" to "2", "url" to url, "url_type" to "1")
        page.mDatabind.ivRefresh.performClick()
        page.mDatabind.rlvChatRoom.row("周年庆活动").open()
        fun opened() = (TestApp.topPage(home) as? WebFragment)?.let { shadowOf(it.mDatabind.webView).lastLoadedUrl == url } == true
        TestApp.idleUntil { opened() }
        // and from the circle's chat list of the friend tab
        home.onBackPressedDispatcher.onBackPressed()
        TestApp.idleUntil { !opened() }
        home.findViewById<View>(R.id.cl_2).performClick()
        TestApp.idleUntil { TestApp.clickText(home.window.decorView, "星海远征") }
        TestApp.idleUntil { opened() || run { TestApp.clickText(home.window.decorView, "周年庆活动"); false } }
    }

    /** The circle settings page subscribes to a recommended circle and drops a joined one. */
    @Test
    fun subscribesAndUnsubscribes() {
        val home = TestApp.startHome()
        HomeCircleSettingFragment.start(home, null)
        val page = home.screen<HomeCircleSettingFragment>()
        page.mDatabind.rvRecommend.row("像素农场").findViewById<View>(R.id.ic_subscribe).performClick()
        page.mDatabind.rvSubscribe.row("星海远征").findViewById<View>(R.id.ic_subscribe).performClick()
        page.mDatabind.tvSure.performClick()
        TestApp.idleUntil { !page.isAdded }
        val joined = TestApp.backend.state().snapshot().getAsJsonObject("subscriptions").getAsJsonArray("10001").map { it.asString }
        assertEquals(listOf("s2", "s3"), joined)
        waitText({ home.screen<TabCircleFragment>().mDatabind.tvCircleName }, "幻境物语")
    }

    /** A visitor's circle settings are kept on the device: confirming saves them and closes the page. */
    @Test
    fun visitorSavesCircleSettings() {
        val home = LoginSteps.visitorHome()
        HomeCircleSettingFragment.start(home, null)
        val page = home.screen<HomeCircleSettingFragment>()
        page.mDatabind.rvRecommend.row("像素农场").findViewById<View>(R.id.ic_subscribe).performClick()
        page.mDatabind.tvSure.performClick()
        TestApp.idleUntil { !page.isAdded }
        assertTrue(CacheUtil.getVisitorSubscribeCircleID()!!.contains("s3"))
    }

    /** The friend tab's "+" offers the other circles beside the joined ones: one picked is added, the joined stay. */
    @Test
    fun addsACircleFromTheFriendTab() {
        val home = TestApp.startHome()
        home.findViewById<View>(R.id.cl_2).performClick()
        TestApp.idleUntil { home.findViewById<View>(R.id.iv_add_circle).performClick() && shadowOf(home).peekNextStartedActivity() != null }
        val select = Robolectric.buildActivity(SelectGameCircleActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        select.mDatabind.rvRecommendCircle.row("像素农场").performClick()
        select.mDatabind.tvChoose.performClick()
        TestApp.idleUntil { TestApp.backend.state().snapshot().getAsJsonObject("subscriptions").getAsJsonArray("10001").map { it.asString } == listOf("s1", "s2", "s3") }
    }

    /** The last joined circle cannot be dropped. */
    @Test
    fun keepsAtLeastOneCircle() {
        val home = TestApp.startHome()
        HomeCircleSettingFragment.start(home, null)
        val page = home.screen<HomeCircleSettingFragment>()
        page.mDatabind.rvSubscribe.row("星海远征").findViewById<View>(R.id.ic_subscribe).performClick()
        page.mDatabind.rvSubscribe.row("幻境物语").findViewById<View>(R.id.ic_subscribe).performClick()
        assertEquals(home.getString(R.string.subscribe_circle_at_least), CircleSteps.toast())
        assertEquals(1, page.mDatabind.rvSubscribe.adapter!!.itemCount)
    }

    /** A circle's operation popup reports its exposure when it shows, and a click when its picture is tapped. */
    @Test
    fun operationPopupReportsExposureThenClick() {
        val home = TestApp.startHome()
        ServiceOperateDialog.newInstance(ServerOperationPromotion(null, 2, null, null, "op1", 0).apply { serverId = "s1" })
            .show(home.supportFragmentManager, "op")
        val popup = home.dialog<ServiceOperateDialog>()
        fun events() = ThinkingDataManager.sdk!!.trackedEvents.filter { it.properties.optString("popupsID") == "op1" }.map { it.eventName }
        assertEquals(listOf("circleOperatePopupsExposure"), events())
        popup.requireView().findViewById<View>(R.id.ivOpImage).performClick()
        assertEquals(listOf("circleOperatePopupsExposure", "circleOperatePopupsClick"), events())
    }
}
