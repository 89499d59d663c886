/*
 * Exercises the discover tab's manhua-drama video pages and the video comment sheet under
 * Robolectric, steering them with FeedSteps helpers. The first two tests mark the swipe guide as
 * seen, open discover and pick the drama tab. They follow playback through DynamicVideoFragment's
 * adapter data and mCurrentPlayingIndex, then read likes or visits back from the backend's posts
 * and users tables. The third test builds a host activity on its own, shows the sheet on its
 * fragment manager, recreates the activity and looks the sheet up again by its tag.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.discover.ManhuaDramaFragment
import com.galrodex.zaldador.ui.discover.ManhuaDramaRecommendFragment
import com.galrodex.zaldador.ui.discover.ManhuaDramaTheaterFragment
import com.galrodex.zaldador.ui.dynamic.FeedSteps.tap
import com.galrodex.zaldador.widget.dialog.ManhuaDramaEpisodeDlg
import com.galrodex.zaldador.ui.dynamic.FeedSteps.discover
import com.galrodex.zaldador.ui.dynamic.FeedSteps.find
import com.galrodex.zaldador.ui.dynamic.FeedSteps.records
import com.galrodex.zaldador.ui.dynamic.FeedSteps.row
import com.galrodex.zaldador.ui.dynamic.FeedSteps.selectTab
import com.galrodex.zaldador.ui.dynamic.FeedSteps.texts
import com.galrodex.zaldador.ui.dynamic.FeedSteps.until
import com.galrodex.zaldador.ui.dynamic.video.VideoBottomSheetDialog
import com.galrodex.zaldador.ui.user.ui.ProhibitSpeechActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The discover tab's short-video feed: the videos, newest first, swiped on and liked; a drama watched by its episodes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DynamicVideoJobTest {
    @Test
    fun swipeAndLikeVideos() {
        val home = TestApp.startHome()
        // a user who has seen the swipe guide before (its hand loops forever, which a paused looper never gets past)
        com.galrodex.zaldador.util.CacheUtil.setVideoFirstVisitGuide()
        val discover = home.discover()
        selectTab(discover.mDatabind.tabLayout, home.getString(R.string.discover_manhua_drama))
        // Waiting for the recommend page first makes sure the drama tab's default child exists
        // before its video feed is looked for.
        home.find<ManhuaDramaRecommendFragment>()
        // At least two videos must be loaded, because the test swipes to the second one.
        val video = home.find<DynamicVideoFragment> { (it.mAdapter?.data?.size ?: 0) >= 2 }
        // The feed must list a7 before a4, the newest-first order this class expects.
        assertEquals(listOf("a7", "a4"), video.mAdapter!!.data.map { it.activity_id })
        val list = video.mDatabind.rvDynamicVideoList
        assertTrue(texts(row(list, 0)).contains("录了一段竞技场的视频"))

        // swipe to the next video, then like it
        list.smoothScrollToPosition(1)
        // smoothScrollToPosition only starts the scroll. mCurrentPlayingIndex turning to 1 is the
        // sign that the fragment has switched playback to the second video.
        until("the second video playing") { video.mCurrentPlayingIndex == 1 }
        val second = row(list, 1)
        assertTrue(texts(second).contains("新版本内容抢先看"))
        // The first click must put user 10001 into a4's likes list on the backend.
        second.findViewById<android.view.View>(R.id.tv_like).performClick()
        until("a like on a4") { records("posts").first { it["id"].asString == "a4" }.getAsJsonArray("likes").any { it.asString == "10001" } }
        // the row counts the like, and a second tap takes it back
        until("the like counted") { texts(second.findViewById(R.id.tv_like)) == listOf("1") }
        second.findViewById<android.view.View>(R.id.tv_like).performClick()
        // The second click must remove 10001 again, so the button toggles rather than liking
        // twice.
        until("the like taken back") { records("posts").first { it["id"].asString == "a4" }.getAsJsonArray("likes").none { it.asString == "10001" } }
    }

    @Test
    fun watchADramaByItsEpisodes() {
        val home = TestApp.startHome()
        com.galrodex.zaldador.util.CacheUtil.setVideoFirstVisitGuide()
        val discover = home.discover()
        selectTab(discover.mDatabind.tabLayout, home.getString(R.string.discover_manhua_drama))
        // The drama page has its own tab bar, a second level below the discover tab bar.
        selectTab(home.find<ManhuaDramaFragment>().mDatabind.tabLayout, home.getString(R.string.theater))
        // The theater page counts as ready only once its list has items, because row 0 is read
        // next.
        val theater = home.find<ManhuaDramaTheaterFragment> { (it.mDatabind.rlvDynamic.adapter?.itemCount ?: 0) > 0 }
        assertTrue(texts(row(theater.mDatabind.rlvDynamic, 0)).contains("星海往事"))
        row(theater.mDatabind.rlvDynamic, 0).tap()

        // the drama plays from episode 1; its episode list picks episode 2
        val video = home.find<DynamicVideoFragment> { it.isResumed && it.mAdapter?.data?.firstOrNull()?.activity_id == "e1" }
        until("both episodes") { video.mAdapter!!.data.map { it.activity_id } == listOf("e1", "e2") }
        // rl_episode on the first row opens the episode dialog.
        row(video.mDatabind.rvDynamicVideoList, 0).findViewById<android.view.View>(R.id.rl_episode).performClick()
        val episodes = home.find<ManhuaDramaEpisodeDlg> { it.isResumed }
        // The adapter is cast to BaseQuickAdapter to read its data list. Both episodes must be
        // present before row 1 is clicked.
        until("the episode list") { (episodes.mDataBinding.rvEpisode.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size == 2 }
        row(episodes.mDataBinding.rvEpisode, 1).performClick()
        until("episode 2 playing") { video.mCurrentPlayingIndex == 1 }
        // The visits array may be missing from the user record, hence the safe call and the
        // comparison with true.
        until("episode 2 seen") { records("users").first { it["id"].asString == "10001" }.getAsJsonArray("visits")?.any { it.asString == "e2" } == true }
    }

    /** The video's comment sheet left open comes back, still showing, when the system recreates its screen (a rotation). */
    @Test
    fun openCommentSheetComesBackWhenTheScreenIsRecreated() {
        // Only prepare is called, not startHome, because the sheet just needs an activity with a
        // support fragment manager to host it.
        TestApp.prepare()
        val screen = Robolectric.buildActivity(ProhibitSpeechActivity::class.java).setup()
        VideoBottomSheetDialog().setFragmentManager(screen.get().supportFragmentManager)
            .setLayoutRes(R.layout.fragment_dynamic_video_content).setCancelOutside(true).setViewListener { it }.show()
        // Idling the main looper lets the show transaction commit before the activity is
        // recreated.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The lookup goes through the recreated activity's fragment manager, using the tag the
        // sheet was shown under.
        val sheet = screen.get().supportFragmentManager.findFragmentByTag("VideoBottomSheetDialog") as VideoBottomSheetDialog
        assertTrue(sheet.dialog?.isShowing == true)
    }
}
