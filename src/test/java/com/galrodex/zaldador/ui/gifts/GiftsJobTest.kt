/*
 * Robolectric tests that drive the app from a saved login to a user's personal page, send gifts
 * through its gift sheet, and open the channel chat leaderboard. Each check reads both the screen
 * and the stub backend's state snapshot. `startHome` must run first in every test because it sets
 * `home`, which `openGiftSheet` and the page waits read. `all` and `find` search a fragment's
 * whole child tree, so the tests can reach sheets and tabs nested under a page. `binding()` reads
 * the sheet's private view binding by reflection.
 */
package com.galrodex.zaldador.ui.gifts

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentSendGiftsBinding
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.circle.CircleSteps.openChannel
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.gifts.ui.GiftsFragment
import com.galrodex.zaldador.ui.gifts.ui.SendGiftsDialogFragment
import com.galrodex.zaldador.ui.mine.MineFragment
import com.galrodex.zaldador.ui.mine.account.MyAccountFragment
import com.galrodex.zaldador.ui.user.chatranking.ChatLeaderBoardFragment
import com.galrodex.zaldador.ui.user.chatranking.ChatLeaderBoardRankingFragment
import com.galrodex.zaldador.ui.user.guard.AllGuardListFragment
import com.galrodex.zaldador.ui.user.guard.GiftWallFragment
import com.galrodex.zaldador.ui.user.guard.GuardListFragment
import com.galrodex.zaldador.ui.user.guard.RecentlyReceivedGiftFragment
import com.galrodex.zaldador.ui.user.ui.PersonalPageFragment
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Gifts to a user, the guard list with recent gifts and the gift wall, the chat leaderboard. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GiftsJobTest {
    /**
     * Set only by startHome; reading it earlier throws, because the property is lateinit.
     */
    private lateinit var home: HomeActivity

    /**
     * Depth-first, with the root before each child's subtree, so a fragment that has no children
     * gives a list holding only itself.
     */
    private fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }

    /**
     * Returns the first match in that pre-order walk, or null when no fragment in the tree has
     * type T.
     */
    private inline fun <reified T : Fragment> find(root: Fragment): T? = all(root).filterIsInstance<T>().firstOrNull()

    private fun shown(root: View, text: String) = TestApp.shown(root, text).isNotEmpty()

    /** Home with [account] signed in (an earlier session's login), on the mine tab. */
    private fun startHome(account: String) {
        TestApp.prepare()
        // The login is saved before WelcomeActivity is built, so Welcome finds an earlier session
        // and starts home directly.
        TestApp.saveLogin(account)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        var next: Intent? = null
        // Started activities are only recorded by Robolectric, so the test polls for Welcome's
        // intent and builds HomeActivity from it itself.
        TestApp.idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        home.findViewById<View>(R.id.cl_me).performClick()
        // The setting icon being shown is how the test knows the mine tab is on screen.
        TestApp.idleUntil { home.findViewById<View>(R.id.iv_setting)?.isShown == true }
    }

    /** The user's page, opened as the app's avatar taps open it; then the gift sheet from its gift button. */
    private fun openGiftSheet(uid: String): Pair<PersonalPageFragment, SendGiftsDialogFragment> {
        // The mine fragment sits somewhere under the primary navigation fragment; the `!!` fails
        // the test if the mine tab was never reached.
        val mine = find<MineFragment>(home.supportFragmentManager.primaryNavigationFragment!!)!!
        // Waits before navigating, since a navigation soon after the tab tap can be dropped.
        TestApp.pause()
        mine.navigateToUserPersonalPage(userID = uid)
        TestApp.idleUntil { TestApp.topPage(home) is PersonalPageFragment }
        val page = TestApp.topPage(home) as PersonalPageFragment
        TestApp.idleUntil { page.mDatabind.txtSendGifts.isShown }
        page.mDatabind.txtSendGifts.performClick()
        // The sheet is looked up only after its gift list has data, so its tiles exist when the
        // test uses them.
        TestApp.idleUntil { find<GiftsFragment>(page)?.mAdapter?.data?.isNotEmpty() == true }
        return page to find<SendGiftsDialogFragment>(page)!!
    }

    /**
     * `mBinding` is a private field, so it is read by reflection; a different field name makes
     * getDeclaredField throw.
     */
    private fun SendGiftsDialogFragment.binding() =
        javaClass.getDeclaredField("mBinding").apply { isAccessible = true }.get(this) as FragmentSendGiftsBinding

    /**
     * Throws NoSuchElementException when the stub backend has no user with this id.
     */
    private fun user(id: String) = TestApp.backend.state().snapshot().getAsJsonArray("users").map { it as JsonObject }.first { it["id"].asString == id }

    /** A gift sent from a user's page is charged, flies in, and shows on the guard list, recent gifts and gift wall. */
    @Test
    fun giftToUserShowsOnGuardList() {
        startHome(TestApp.PHONE)
        val (page, sheet) = openGiftSheet("10003")
        val b = sheet.binding()
        assertEquals("云游者", b.txtToName.text.toString())
        // The stub gives the phone account 500 coins; sending the default gift takes 10, leaving
        // 490 as checked below.
        assertEquals("500", b.txtBalance.text.toString())
        TestApp.idleUntil { shown(b.vpGifts, "小星星") && shown(b.vpGifts, "火箭") }
        val tiles = find<GiftsFragment>(sheet)!!.mDatabind.rlvGifts
        // Waits until the covers of tiles 0 and 1 have loaded, so nothing is still loading when
        // the gift is sent.
        TestApp.idleUntil { (0..1).all { tiles.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<ImageView>(R.id.iv_gift_cover)?.drawable != null } }

        b.llSendGift.performClick()
        TestApp.idleUntil { b.txtBalance.text.toString() == "490" }
        // One child in llGifts is the gift that flew in on the page.
        TestApp.idleUntil { page.mDatabind.llGifts.childCount == 1 }
        assertEquals(30, user("10003")["charm"].asInt)
        // the page reloads after the gift and shows the receiver's raised charm
        TestApp.idleUntil { page.mDatabind.txtCharm.text.toString() == "魅力值: 30" }

        sheet.dismiss()
        // Tab 3 holds the guard list, which in turn nests the recent-gifts fragment.
        page.mDatabind.tabLayout.getTabAt(3)!!.select()
        TestApp.idleUntil { find<RecentlyReceivedGiftFragment>(page)?.view?.let { shown(it, "小星星") } == true }
        val guard = find<GuardListFragment>(page)!!
        TestApp.idleUntil { guard.mDatabind.tvRankTitle1.text.toString() == "阿星" }
        // The view's text carries a trailing space, which is why the expected value is "10 ".
        assertEquals("10 ", guard.mDatabind.tvMoodsTitle1.text.toString())

        guard.mDatabind.llGoGuardLayout.performClick()
        TestApp.idleUntil { guard.mDatabind.tvGuardNum.text.toString() == "20 " }

        guard.mDatabind.flGiftWall.performClick()
        // the wall: the star received once, the rocket not yet
        TestApp.idleUntil { find<GiftWallFragment>(guard)?.view?.let { shown(it, "1 ") && shown(it, "无 ") } == true }

        TestApp.pause()
        guard.mDatabind.tvGuardTopMore.performClick()
        TestApp.idleUntil { TestApp.topPage(home) is AllGuardListFragment }
        TestApp.idleUntil { shown(TestApp.topPage(home)!!.requireView(), "阿星") }
    }

    /** Too few coins: the server refuses and the sheet offers the recharge page. */
    @Test
    fun tooFewCoinsOffersRecharge() {
        startHome("13800000004")
        val (page, sheet) = openGiftSheet("10003")
        val b = sheet.binding()
        // This account starts with only 50 coins.
        assertEquals("50", b.txtBalance.text.toString())
        val gifts = find<GiftsFragment>(sheet)!!
        // "+10" is the first gift's charm; tapping tile 1 switches the selection, and the label
        // then ends in "+120".
        TestApp.idleUntil { b.txtCharmValue.text.endsWith("+10") }
        gifts.mDatabind.rlvGifts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestApp.idleUntil { b.txtCharmValue.text.endsWith("+120") }
        b.llSendGift.performClick()
        TestApp.idleUntil { find<CommonButtonDlg>(sheet) != null }
        // The refused send leaves the sender's coins at 50 in the backend.
        assertEquals(50, user("10004")["coins"].asInt)
        TestApp.pause()
        find<CommonButtonDlg>(sheet)!!.requireView().let { TestApp.tap(it, "去充值") }
        TestApp.idleUntil { TestApp.topPage(home) is MyAccountFragment }
        // Going to recharge closes the gift sheet, so it is no longer in the page's fragment tree.
        assertEquals(null, find<SendGiftsDialogFragment>(page))
    }

    /** The chat leaderboard of a channel, opened from its chat: yesterday's messages and the 30-day ranking, with the caller's own rank. */
    @Test
    fun chatLeaderboard() {
        startHome(TestApp.PHONE)
        val chat = home.openChannel()
        TestApp.idleUntil { chat.mDatabind.ivRankingList.isShown }
        TestApp.pause()
        chat.mDatabind.ivRankingList.performClick()
        TestApp.idleUntil { TestApp.topPage(home) is ChatLeaderBoardFragment }
        val board = TestApp.topPage(home) as ChatLeaderBoardFragment
        // `yssterdayFragment` is the ranking fragment of the first tab; `tvRankOn` holds the
        // caller's own rank.
        val yesterday = board.yssterdayFragment!!
        TestApp.idleUntil { yesterday.mDatabind.tvRankTitle1.text.toString() == "云游者" }
        assertEquals("夜行猫", yesterday.mDatabind.tvRankTitle2.text.toString())
        assertEquals("3", yesterday.mDatabind.tvRankOn.text.toString())

        board.mDatabind.tabOfficial.getTabAt(1)!!.select()
        TestApp.idleUntil {
            // Tab 1 adds a second ranking fragment; the `!==` identity check skips the yesterday
            // fragment so that only the new tab's list is checked.
            all(board).filterIsInstance<ChatLeaderBoardRankingFragment>().any { it !== yesterday && it.mDatabind.tvRankTitle1.text.toString() == "夜行猫" }
        }
    }
}
