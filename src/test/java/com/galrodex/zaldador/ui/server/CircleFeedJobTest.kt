/*
 * Robolectric tests that start the home screen against the test backend and drive a circle's
 * channel tabs, polling with TestApp.idleUntil until the expected posts, order, page size or
 * ranking row appear. channelPage is the shared entry point: it waits for enough tabs, selects one
 * and finds the list fragment whose channel-id argument matches. channelList and waitFor build on
 * channelPage to reach that page's RecyclerView. The ranking and hot-topic tests leave the list
 * through its "see more" links and read the rows of the screens they open.
 */
package com.galrodex.zaldador.ui.server

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.rows
import com.galrodex.zaldador.ui.circle.CircleSteps.screen
import com.galrodex.zaldador.ui.circle.CircleSteps.waitText
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.circle.CircleSteps
import com.galrodex.zaldador.ui.circle.CircleSteps.serverHome
import com.galrodex.zaldador.ui.circle.CircleSteps.texts
import com.galrodex.zaldador.widget.popup.DynamicSortPw
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** A circle's content lists. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CircleFeedJobTest {
    /** The list of a circle channel, once its tab is picked. */
    private fun HomeActivity.channelList(tab: Int, channelId: String): RecyclerView = channelPage(tab, channelId).mDatabind.rlvDynamic

    /**
     * Two waits are needed: tabs arrive asynchronously, so getTabAt would fail until tabCount
     * passes the index, and the picked tab's fragment is created later still.
     */
    private fun HomeActivity.channelPage(tab: Int, channelId: String): ServerDynamicListFragment {
        val home = serverHome()
        TestApp.idleUntil { home.mDatabind.tabLayout.tabCount > tab }
        home.mDatabind.tabLayout.getTabAt(tab)!!.select()
        var list: ServerDynamicListFragment? = null
        TestApp.idleUntil {
            // Matching the KEY_SERVER_CHANNEL_ID argument and requiring a view picks the right
            // page even while list fragments of other tabs are also attached.
            list = CircleSteps.fragments(supportFragmentManager).filterIsInstance<ServerDynamicListFragment>()
                .firstOrNull { it.arguments?.getString("KEY_SERVER_CHANNEL_ID") == channelId && it.view != null }
            list != null
        }
        // list is set whenever the wait's condition held, so the assertion holds once the wait
        // returns.
        return list!!
    }

    /**
     * Nothing lays the list out in a unit test, so each poll measures and lays it out by hand to
     * bind rows; the 20000-pixel height lets many rows bind, so a text far down can still be
     * found.
     */
    private fun RecyclerView.waitFor(text: String) = TestApp.idleUntil {
        measure(0, 0); layout(0, 0, 1080, 20000); texts(this).any { it.contains(text) }
    }

    /** Posts, strategy, Q&A and video channels each list their own posts. */
    @Test
    fun channelTabsListTheirPosts() {
        val home = TestApp.startHome()
        home.channelList(0, "cc1").waitFor("今天终于打到了传说装备")
        // the sort label's "latest" puts the newest posts first
        home.serverHome().mDatabind.tvDynamicSort.performClick()
        // Robolectric's application shadow keeps the last popup shown; the cast reaches the sort
        // popup's item layout.
        val sorts = (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as DynamicSortPw).contentLayout!!
        sorts.children.first { home.getString(R.string.latest_publish) in texts(it) }.findViewById<View>(R.id.ll_item).performClick()
        // Only rows with a non-empty id count, and a null created_at counts as 0. Negating the
        // times turns newest-first into ascending order: for example 300, 200, 100 becomes -300,
        // -200, -100, which equals its sorted copy. At least two rows are required so that an
        // order is actually checked.
        TestApp.idleUntil { home.channelPage(0, "cc1").mDynamicAdapter.data.filter { !it.id.isNullOrEmpty() }.map { -(it.created_at ?: 0) }.let { it.size > 1 && it == it.sorted() } }
        home.channelList(1, "cc2").waitFor("新手攻略")
        home.channelList(2, "cc3").waitFor("副本卡关怎么办")
        home.channelList(3, "cc4").waitFor("竞技场五连胜")
    }

    /** A long list loads its next page when scrolled to the end. */
    @Test
    fun listPagesOnScroll() {
        val home = TestApp.startHome()
        // Eleven extra posts with publish_type 3 are added to cc3 before its list opens, so it
        // holds more than one page.
        repeat(11) { TestApp.callAs("13800000003", "POST", "/feed/v1/activity", "server_id" to "s1", "channel_id" to "cc3", "publish_type" to "3", "content" to "提问$it") }
        val list = home.channelList(2, "cc3")
        val posts = list.adapter as BaseQuickAdapter<*, *>
        // The first page holds ten rows.
        TestApp.idleUntil { posts.data.size == 10 }
        list.scrollToPosition(posts.itemCount - 1)
        // Scrolling to the last item and laying out again triggers the next load; reaching twelve
        // rows means the second page brought the remaining two.
        TestApp.idleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 2000); posts.data.size == 12 }
    }

    /** A strategy catalog opens its own list. */
    @Test
    fun strategyCatalogOpensItsPosts() {
        val home = TestApp.startHome()
        // The catalog rows sit in the list header's rvSorting.
        home.channelPage(1, "cc2").getViewListHeaderBinding().rvSorting.row("新手指南").performClick()
        val page = home.screen<StrategySecondaryDynamicFragment>()
        waitText({ page.mDatabind.tvTitleName }, "新手指南")
        val posts = home.screen<StrategyDynamicListFragment>()
        waitText({ posts.view }, "新手攻略：第一周怎么玩")
    }

    /** The first row of a ranking board (RankingType) on the rankings page. */
    private fun HomeActivity.boardTop(type: Int): List<String> {
        // KEY_FROM carries the board's type; the wait repeats until that board's fragment has a
        // view.
        var board: RankingListFragment? = null
        TestApp.idleUntil {
            board = CircleSteps.fragments(supportFragmentManager).filterIsInstance<RankingListFragment>()
                .firstOrNull { it.arguments?.getInt("KEY_FROM") == type && it.view != null }
            board != null
        }
        return texts(board!!.mDatabind.rvRankings.rows().firstOrNull())
    }

    /** The rankings block of the default channel opens the rankings page: each board ranks by the count its rows name. */
    @Test
    fun rankingsOpenFromTheList() {
        val home = TestApp.startHome()
        val list = home.channelList(0, "cc1")
        list.row(home.getString(R.string.collect_ranking_title)).findViewById<View>(R.id.tv_ranking_see_more).performClick()
        // Board 1 is expected to rank by collects; selecting tab 1 then shows board 2, which ranks
        // by comments.
        TestApp.idleUntil { home.boardTop(1) == listOf("新手攻略：第一周怎么玩", "1个收藏") }
        home.screen<RankingFragment>().mDatabind.tabLayout.getTabAt(1)!!.select()
        TestApp.idleUntil { home.boardTop(2) == listOf("今天终于打到了传说装备！", "2个评论") }
    }

    /** The hot-topic block of the default channel opens the hot topics, counted from their posts. */
    @Test
    fun hotTopicsOpenFromTheList() {
        val home = TestApp.startHome()
        home.channelList(0, "cc1").row(home.getString(R.string.hot_topic_title)).findViewById<View>(R.id.tv_hot_topic_see_more).performClick()
        val topics = home.screen<HotTopicListFragment>()
        // The first text of each row, trimmed, is the topic's name; the order is checked as the
        // list stands when the screen is returned.
        assertEquals(listOf("新手入门", "每日打卡"), topics.mDatabind.rvTopics.rows().map { texts(it).first().trim() })
        waitText({ topics.mDatabind.rvTopics }, "1人在讨论  1条动态")
    }
}
