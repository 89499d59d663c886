package com.galrodex.zaldador.ui.official.ui

import android.widget.ImageView
import com.galrodex.model.bean.OpenOfficialBean
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.screen
import com.galrodex.zaldador.ui.circle.CircleSteps.serverHome
import com.galrodex.zaldador.ui.circle.CircleSteps.waitText
import com.galrodex.zaldador.ui.dynamic.FeedSteps.discover
import com.galrodex.zaldador.ui.dynamic.FeedSteps.tap
import com.galrodex.zaldador.ui.web.WebSteps.showsServedPage
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The official activity centre, opened by the app's event (its own class: other homes would take the event). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ActivityCentreJobTest {
    /** The circle's activity centre lists its welfare and its activities. */
    @Test
    fun listsTheCirclesWelfareAndActivities() {
        val home = TestApp.startHome()
        home.serverHome()
        LiveEventBus.get<OpenOfficialBean>("BUS_KEY_OPEN_ACTIVITY_CENTER").post(OpenOfficialBean(0))
        waitText({ home.screen<WelfareFragment>().view }, "新人福利礼包")
        TestApp.idleUntil { home.screen<WelfareFragment>().requireView().findViewById<ImageView>(R.id.siv_banner)?.drawable != null } // its cover
        // the welfare opens its page
        home.screen<WelfareFragment>().mDatabind.rlvWelfare.row("新人福利礼包").tap()
        showsServedPage(home, TestApp.backend.baseUrl() + "/h5/welfare.html")
        home.onBackPressedDispatcher.onBackPressed()
        home.screen<OfficialFragment>().mDatabind.tabOfficial.getTabAt(1)!!.select()
        waitText({ home.screen<ActivityFragment>().view }, "周年庆狂欢")
        TestApp.idleUntil { home.screen<ActivityFragment>().requireView().findViewById<ImageView>(R.id.siv_banner)?.drawable != null }
        // its run, as dates
        waitText({ home.screen<ActivityFragment>().view }, "2023.11.15-2030.03.18")
        // and it opens its page
        home.screen<ActivityFragment>().mDatabind.rlvActivity.row("周年庆狂欢").tap()
        showsServedPage(home, TestApp.backend.baseUrl() + "/h5/act.html")
    }

    /** The discover square's activity icon opens the platform's hot activities: every circle's. */
    @Test
    fun discoverOpensThePlatformsActivities() {
        val home = TestApp.startHome()
        home.discover().mDatabind.ivSquareActivity.tap()
        waitText({ home.screen<ActivityFragment>().view }, "周年庆狂欢")
    }
}
