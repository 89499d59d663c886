/*
 * Covers the friend features reached from the message and me tabs, checking the backend's follows
 * and blacklist tables after each action. The home field must be set, by messageTab or by the test
 * itself, before page is used, because page reads it. page keeps calling its open action on each
 * idle poll until a fragment of the wanted type is on top. It then returns that fragment's root
 * view, which is used for text lookups. Users 10001 and 10004 stay fixed throughout.
 */
package com.galrodex.zaldador.ui.friend

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.testing.TestApp.idleUntil
import com.galrodex.zaldador.testing.TestApp.shown
import com.galrodex.zaldador.ui.message.BlacklistFragment
import com.galrodex.zaldador.ui.message.friend.FollowFriendFragment
import com.galrodex.zaldador.ui.mine.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Adding a friend by search, the friends list, the blacklist. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FriendsJobTest {
    private lateinit var home: HomeActivity

    /**
     * Starts home and opens the message tab. The add-friend icon being shown is the sign that the
     * tab is ready. The returned decor view is the root for finding the tab's icons.
     */
    private fun messageTab(): View {
        home = TestApp.startHome()
        home.findViewById<View>(R.id.cl_message).performClick()
        idleUntil { home.findViewById<View>(R.id.ivAddFriend)?.isShown == true }
        return home.window.decorView
    }

    private inline fun <reified T> page(crossinline open: () -> Unit): View {
        // run calls open and then yields false, so the condition becomes true only once a T is on
        // top. open may therefore run several times while the transition is pending.
        idleUntil { TestApp.topPage(home) is T || run { open(); false } }
        return TestApp.topPage(home)!!.requireView()
    }

    /**
     * True if any follow record goes from the first id to the second. Direction matters.
     */
    private fun follows(from: String, to: String) = TestApp.backend.state().snapshot().getAsJsonArray("follows")
        .map { it.asJsonObject }.any { it.get("from").asString == from && it.get("to").asString == to }

    /** Add friend, search a nickname, follow back the one who follows the user; empty text searches nothing. */
    @Test
    fun searchAndFollow() {
        val root = messageTab()
        val add = page<AddFriendFragment> { root.findViewById<View>(R.id.ivAddFriend).performClick() }
        val search = page<SearchUserFragment> { add.findViewById<View>(R.id.ll_go_search).performClick() }
        val box = search.findViewById<EditText>(R.id.et_search)
        // Enter on the empty box, then a 300 ms sleep and one idle pass. No 回关 button appearing
        // afterwards shows that the empty search listed nobody.
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        Thread.sleep(300)
        idleUntil { true }
        assertTrue(shown(search, "回关").isEmpty())
        box.setText("夜行猫")
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // More than one 夜行猫 match is awaited, since the typed text in the box is itself one of the
        // shown matches.
        idleUntil { shown(search, "夜行猫").size > 1 && shown(search, "回关").isNotEmpty() }
        // the results end after the last match: no footer left loading the next page
        idleUntil { (search.findViewById<RecyclerView>(R.id.vrv_search).adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // Following back must add a follow from 10001 to 10004, which is checked by the toast and
        // then by the follows table.
        TestApp.tap(search, "回关")
        idleUntil { TestApp.toast() == "已关注夜行猫" }
        assertTrue(follows("10001", "10004"))
    }

    /** The contacts icon lists the user's friends. */
    @Test
    fun friendsList() {
        val root = messageTab()
        val friends = page<FollowFriendFragment> { root.findViewById<View>(R.id.ivContact).performClick() }
        idleUntil { shown(friends, "云游者").isNotEmpty() }
        // 夜行猫, who the search test follows back, must not appear in the friends list.
        assertTrue(shown(friends, "夜行猫").isEmpty())
    }

    /** A user blocked on another device is on the blacklist in settings; lifting the block removes it. */
    @Test
    fun blacklistLift() {
        home = TestApp.startHome()
        // The block on 10004 is made directly on the backend as the user's own phone, so the app
        // learns of it only when it loads the list.
        TestApp.callAs(TestApp.PHONE, "POST", "/user/v1/black_list", "uid" to "10004")
        home.findViewById<View>(R.id.cl_me).performClick()
        // The open action clicks the settings icon only once it is shown, so polls made before the
        // me tab appears do nothing.
        val settings = page<SettingFragment> { home.findViewById<View>(R.id.iv_setting)?.takeIf { it.isShown }?.performClick() }
        val list = page<BlacklistFragment> { TestApp.clickText(settings, "黑名单") }
        idleUntil { shown(list, "夜行猫").isNotEmpty() }
        TestApp.tap(list, "解除")
        idleUntil { TestApp.toast() == "已解除" }
        val left = TestApp.backend.state().snapshot().getAsJsonArray("blacklist")
        // An empty blacklist table shows that lifting the block reached the backend.
        assertEquals(0, left.size())
    }
}
