package com.galrodex.zaldador.ui.dynamic

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.model.bean.MineActivity
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.circle.TabCircleFragment
import com.galrodex.zaldador.ui.discover.SquareSearchFragment
import com.galrodex.zaldador.ui.discover.search.SquareSearchMiniGameListFragment
import com.galrodex.zaldador.ui.dynamic.FeedSteps.find
import com.galrodex.zaldador.ui.dynamic.FeedSteps.openFromSquare
import com.galrodex.zaldador.ui.dynamic.FeedSteps.page
import com.galrodex.zaldador.ui.dynamic.FeedSteps.selectTab
import com.galrodex.zaldador.ui.dynamic.FeedSteps.tap
import com.galrodex.zaldador.ui.dynamic.FeedSteps.topicChip
import com.galrodex.zaldador.ui.dynamic.FeedSteps.texts
import com.galrodex.zaldador.ui.server.ServerDynamicListFragment
import com.galrodex.zaldador.ui.server.dynamic.WikiDynamicListFragment
import com.galrodex.zaldador.ui.web.WebSteps
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Searching a circle's posts and its wiki; a topic page opened from a post. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TopicSearchJobTest {
    private fun ServerDynamicListFragment.ids(): List<String?> =
        (mDatabind.rlvDynamic.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<MineActivity>().map { it.id }

    @Test
    fun searchPostsAndOpenTopic() {
        // the user taps the screen, as on a phone: in touch mode the search box gives up its focus once the search runs
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val home = TestApp.startHome()
        home.find<TabCircleFragment>().mDatabind.ivDynamicSearch.tap()
        val search = home.page<DynamicSearchFragment>()
        search.mDatabind.cetSearch.setText("攻略")
        search.mDatabind.cetSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // the one post that matches, once the results have loaded
        home.find<ServerDynamicListFragment> { it.parentFragment === search && it.ids() == listOf("a1") }
        // the circle's wiki entries that match
        selectTab(search.mDatabind.tabLayout, "百科")
        val wiki = home.find<WikiDynamicListFragment>().mDatabind.rlvDynamic
        FeedSteps.until("the wiki entry") { (wiki.adapter?.itemCount ?: 0) > 1 && texts(FeedSteps.row(wiki, 1)).contains("星海远征攻略大全") }
        // the entry opens the page it links to
        FeedSteps.row(wiki, 1).tap()
        WebSteps.showsServedPage(home, TestApp.backend.baseUrl() + "/h5/activity/a1")
        home.onBackPressedDispatcher.onBackPressed()
        home.onBackPressedDispatcher.onBackPressed()

        // the topic of a post, opened from it
        val detail = home.openFromSquare("a1")
        val topic = detail.topicChip("新手入门")
        topic.tap()
        val page = home.page<DynamicTopicFragment>()
        FeedSteps.until("the topic's name") { texts(page.view).any { it.contains("新手入门") } }
        val posts = home.find<ServerDynamicListFragment> { it.parentFragment === page && it.ids().isNotEmpty() }
        assertTrue(posts.ids().contains("a1"))
    }

    /** The soft keyboard's search key (an editor action with no key event) runs the circle's post search too. */
    @Test
    fun searchPostsFromKeyboardSearchKey() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val home = TestApp.startHome()
        home.find<TabCircleFragment>().mDatabind.ivDynamicSearch.tap()
        val search = home.page<DynamicSearchFragment>()
        search.mDatabind.cetSearch.setText("攻略")
        search.mDatabind.cetSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        home.find<ServerDynamicListFragment> { it.parentFragment === search && it.ids() == listOf("a1") }
    }

    /** The square search (no page opens it: its route is taken as its openSquareSearch does) finds a mini-game by name, which opens its page. */
    @Test
    fun squareSearchFindsMiniGame() {
        val (home, search) = squareSearch("你画")
        search.mDatabind.cetSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        selectTab(search.mDatabind.tabLayout, "小游戏")
        val games = home.find<SquareSearchMiniGameListFragment>().mDatabind.rlvContent
        FeedSteps.until("the mini-game") { (games.adapter?.itemCount ?: 0) > 0 && texts(FeedSteps.row(games, 0)).contains("你画我猜") }
        // the game found opens its page
        FeedSteps.row(games, 0).tap()
        WebSteps.showsServedPage(home, TestApp.backend.baseUrl() + "/h5/game/mg1")
    }

    /** The soft keyboard's search key, which comes with no key event, searches too. */
    @Test
    fun squareSearchFromSoftKeyboard() {
        val search = squareSearch("你画").second
        search.mDatabind.cetSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        FeedSteps.until("the results") { search.mDatabind.llResultLayout.isShown }
    }

    /** Home, then the square search opened as its openSquareSearch does, with the given text typed in. */
    private fun squareSearch(text: String): Pair<HomeActivity, SquareSearchFragment> {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val home = TestApp.startHome()
        TestApp.idleUntil { TestApp.navFree(0) }
        SquareSearchFragment.openSquareSearch(home, null)
        val search = home.page<SquareSearchFragment>()
        search.mDatabind.cetSearch.setText(text)
        return home to search
    }
}
