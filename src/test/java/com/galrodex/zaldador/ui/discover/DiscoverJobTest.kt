package com.galrodex.zaldador.ui.discover

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.ui.circle.CircleSteps.openChannel
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.screen
import com.galrodex.zaldador.ui.dynamic.FeedSteps.discover
import com.galrodex.zaldador.ui.dynamic.FeedSteps.records
import com.galrodex.zaldador.ui.dynamic.FeedSteps.tap
import com.galrodex.zaldador.ui.dynamic.FeedSteps.until
import com.galrodex.zaldador.ui.web.WebFragment
import com.galrodex.zaldador.ui.web.WebSteps
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import org.robolectric.Shadows.shadowOf
import com.galrodex.zaldador.ui.dynamic.FeedSteps.find
import com.galrodex.zaldador.ui.dynamic.FeedSteps.row
import com.galrodex.zaldador.ui.dynamic.FeedSteps.selectTab
import com.galrodex.zaldador.ui.dynamic.FeedSteps.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The discover tab, its square of posts, its game recommendations and mini-games; play-together in a chat. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DiscoverJobTest {
    @Test
    fun squareAndGameRecommendations() {
        val home = TestApp.startHome()
        // a user who has seen the short videos' swipe guide (its hand loops forever, which a paused looper never gets past)
        com.galrodex.zaldador.util.CacheUtil.setVideoFirstVisitGuide()
        val discover = home.discover()
        val square = home.find<SquareDynamicListFragment> { it.myDynamicAdapter.data.isNotEmpty() }
        val list = square.mDatabind.rlvDynamic
        val pos = square.myDynamicAdapter.headerLayoutCount + square.myDynamicAdapter.data.indexOfFirst { it.id == "a6" }
        assertTrue(texts(row(list, pos)).contains("大家周末想一起玩什么？"))
        // the welcome's "去设置" opens the persona test's page
        until("the welcome") { discover.mDatabind.ivSquareWelcomeEnter.isShown }
        discover.mDatabind.ivSquareWelcomeEnter.tap()
        until("the persona page") { webPage(home) == TestApp.backend.baseUrl() + "/h5/persona.html" }
        home.onBackPressedDispatcher.onBackPressed()
        TestApp.pause()
        // the mini-game tab opens the mini-games' page
        selectTab(discover.mDatabind.tabLayout, home.getString(R.string.mini_game))
        until("the mini-games' page") { webPage(home) == TestApp.backend.baseUrl() + "/h5/game/mg1" }
        home.onBackPressedDispatcher.onBackPressed()
        TestApp.pause()

        selectTab(discover.mDatabind.tabLayout, home.getString(R.string.game_recommend))
        val games = home.find<GameRecommendFragment> { (it.mDatabind.rvVideo.adapter as GameRecommendAdapter).data.isNotEmpty() }
        val card = row(games.mDatabind.rvVideo, 0)
        assertTrue(texts(card).contains("幻境物语"))
        assertTrue(texts(card).contains("一起冒险的开放世界"))
        until("the game's icon") { card.findViewById<ImageView>(R.id.siv_game).drawable != null }
        // its 下载 offers the game's download page, which the phone's browser opens
        card.findViewById<View>(R.id.tv_open_game).tap()
        until("the download prompt") { (games.childFragmentManager.findFragmentByTag("downLoadDlg") as? CommonButtonDlg)?.view != null }
        games.childFragmentManager.findFragmentByTag("downLoadDlg")!!.requireView().findViewById<View>(R.id.tv_right).performClick()
        assertEquals(TestApp.backend.baseUrl() + "/h5/download.html", shadowOf(home).nextStartedActivity?.dataString)
        WebSteps.assertServed(TestApp.backend.baseUrl() + "/h5/download.html")
        // the card opens the game's page
        card.tap()
        until("the game's page") { webPage(home)?.startsWith(TestApp.backend.baseUrl() + "/h5/game/") == true }
    }

    private fun webPage(home: HomeActivity) = (TestApp.topPage(home) as? WebFragment)?.let { shadowOf(it.mDatabind.webView).lastLoadedUrl }

    /** Play-together: "你画我猜" from a channel's chat lists its rooms; the room picked invites the channel, whose chat shows the card. */
    @Test
    fun playTogetherInAChannel() {
        val home = TestApp.startHome()
        val chat = home.openChannel().mDatabind.chatLayout
        val input = chat.inputLayout
        TestApp.idleUntil { TestApp.shown(input, "你画我猜").isNotEmpty() || run { TestApp.clickText(input, "+"); false } }
        TestApp.idleUntil { (TestApp.shown(input, "你画我猜").first().parent as android.view.ViewGroup).getChildAt(0).let { it is ImageView && it.drawable != null } } // its picture
        TestApp.tap(input, "你画我猜")
        home.screen<MiniGameRoomDialogFragment>().requireView().findViewById<RecyclerView>(R.id.rv_rooms).row("快速房").performClick()
        until("the channel's invite") { records("game_invites").any { it["to_account"].asString == "@TGS#s1_ch1" && it["mode"].asString == "2" } }
        // the invite's card, which the server posts, shows in the chat
        until("the invite card") { TestApp.shown(chat.messageLayout, "你画我猜").isNotEmpty() }
        until("the card's cover") { generateSequence(TestApp.shown(chat.messageLayout, "你画我猜").first()) { it.parent as? View }.firstNotNullOf { it.findViewById<ImageView>(R.id.iv_game_bg) }.drawable != null }
    }
}
