package com.galrodex.zaldador.ui.discover

import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.dynamic.FeedSteps.discover
import com.galrodex.zaldador.ui.dynamic.FeedSteps.find
import com.galrodex.zaldador.ui.dynamic.FeedSteps.row
import com.galrodex.zaldador.ui.dynamic.FeedSteps.selectTab
import com.galrodex.zaldador.ui.dynamic.FeedSteps.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** J20: the discover tab, its square of posts and its game recommendations. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DiscoverJobTest {
    @Test
    fun squareAndGameRecommendations() {
        val home = TestApp.startHome()
        val discover = home.discover()
        val square = home.find<SquareDynamicListFragment> { it.myDynamicAdapter.data.isNotEmpty() }
        val list = square.mDatabind.rlvDynamic
        val pos = square.myDynamicAdapter.headerLayoutCount + square.myDynamicAdapter.data.indexOfFirst { it.id == "a6" }
        assertTrue(texts(row(list, pos)).contains("大家周末想一起玩什么？"))

        selectTab(discover.mDatabind.tabLayout, home.getString(R.string.game_recommend))
        val games = home.find<GameRecommendFragment> { (it.mDatabind.rvVideo.adapter as GameRecommendAdapter).data.isNotEmpty() }
        val card = row(games.mDatabind.rvVideo, 0)
        assertTrue(texts(card).contains("幻境物语"))
        assertTrue(texts(card).contains("一起冒险的开放世界"))
    }
}
