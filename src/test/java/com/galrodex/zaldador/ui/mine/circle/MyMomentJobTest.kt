/*
 * Follows the user from the discover square to the mine tab's "my posts" page and checks which
 * posts each of its tabs lists. A second test collects a question from its detail page and finds
 * it under the Q&A tab of the collections. The FeedSteps helpers find, page and until are called
 * with a condition, and lists are read only once that condition holds, since they fill in
 * asynchronously. Opening a5 from the square in the first test is what puts it in the visit
 * history checked at its end.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.mine.MineFragment
import com.galrodex.zaldador.ui.dynamic.FeedSteps.find
import com.galrodex.zaldador.ui.dynamic.FeedSteps.page
import com.galrodex.zaldador.ui.dynamic.FeedSteps.row
import com.galrodex.zaldador.ui.dynamic.FeedSteps.selectTab
import com.galrodex.zaldador.ui.dynamic.FeedSteps.openFromSquare
import com.galrodex.zaldador.ui.dynamic.FeedSteps.texts
import com.galrodex.zaldador.ui.dynamic.FeedSteps.records
import com.galrodex.zaldador.ui.dynamic.FeedSteps.tap
import com.galrodex.zaldador.ui.dynamic.FeedSteps.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The mine tab's red dots and its "my posts" page: what I published, what I collected, what I looked at; a question collected on its page, found under Q&A. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyMomentJobTest {
    @Test
    fun myPostsCollectionsAndHistory() {
        val home = TestApp.startHome()
        // a post looked at on the discover square
        assertEquals("幻境物语开服第一天打卡", home.openFromSquare("a5").mDynamicDetail?.content)
        // Back on the square, so the mine tab can be reached from the bottom bar.
        home.onBackPressedDispatcher.onBackPressed()

        home.findViewById<View>(R.id.cl_me).performClick()
        TestApp.idleUntil { TestApp.shown(home.window.decorView, "我的动态").isNotEmpty() }
        // Waits until the menu adapter's 任务中心 item carries a red-point count of 1.
        until("the task centre's red dot") { home.find<MineFragment>().mMineMenuAdapter.data.any { it.name == "任务中心" && it.redPointNum == 1 } }
        Thread.sleep(550) // the app opens one page per 500 ms of wall-clock time
        TestApp.tap(home.window.decorView, "我的动态")
        val moments = home.page<MyMomentFragment>()

        // The lookup waits for non-empty data, since the published posts load after the page
        // opens.
        val mine = home.find<UserDynamicFragment> { it.myDynamicAdapter.data.isNotEmpty() }
        // Compared as a set: the order of the published posts is not part of the check.
        assertEquals(setOf("a5", "a6"), mine.myDynamicAdapter.data.map { it.id }.toSet())
        // Adapter positions count header rows, so the row index is the header count plus the data
        // index; with one header and a6 at data index 1, the row is 2.
        val pos = mine.myDynamicAdapter.headerLayoutCount + mine.myDynamicAdapter.data.indexOfFirst { it.id == "a6" }
        assertTrue(texts(row(mine.mDatabind.vrvDynamic, pos)).contains("大家周末想一起玩什么？"))

        selectTab(moments.mDatabind.tabLayout, home.getString(R.string.title_collect))
        val collected = home.find<CollectSortDynamicFragment> { it.myDynamicAdapter.data.isNotEmpty() }
        assertEquals(listOf("a1"), collected.myDynamicAdapter.data.map { it.id })

        selectTab(moments.mDatabind.tabLayout, home.getString(R.string.title_history))
        val history = home.find<VisitHistoryFragment> { it.myDynamicAdapter.data.isNotEmpty() }
        // Only a5 was opened earlier in this test, so it is the only history entry.
        assertEquals(listOf("a5"), history.myDynamicAdapter.data.map { it.id })
    }

    @Test
    fun collectAQuestionAndFindItUnderQAndA() {
        val home = TestApp.startHome()
        val detail = home.openFromSquare("a3")
        detail.mDatabind.tvCollection.performClick()
        // Waits for the backend's a3 record to list 10001 among its favorites, which confirms the
        // collect reached the server.
        until("a favourite") { records("posts").first { it["id"].asString == "a3" }.getAsJsonArray("favorites").any { it.asString == "10001" } }
        until("the tip") { detail.mDatabind.llCollectionTipLayout.isShown }
        // the tip leads to my collections
        detail.mDatabind.llCollectionTipLayout.tap()
        home.page<MyMomentFragment>()
        selectTab(home.find<CollectDynamicFragment>().mDatabind.tabLayout, home.getString(R.string.ask_and_answer))
        // More than one CollectSortDynamicFragment may be present, so the lookup also filters on
        // the publish-type argument as well as on loaded data.
        val questions = home.find<CollectSortDynamicFragment> { it.arguments?.getInt(CollectSortDynamicFragment.KEY_PUBLISH_TYPE) == 3 && it.myDynamicAdapter.data.isNotEmpty() }
        assertEquals(listOf("a3"), questions.myDynamicAdapter.data.map { it.id })
    }
}
