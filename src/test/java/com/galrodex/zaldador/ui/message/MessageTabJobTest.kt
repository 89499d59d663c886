package com.galrodex.zaldador.ui.message

import android.view.View
import android.widget.TextView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.testing.TestApp.idleUntil
import com.galrodex.zaldador.testing.TestApp.shown
import com.galrodex.zaldador.ui.message.privateLetter.StrangeChatListFragment
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The message tab: conversations, the strangers' inbox, follow requests. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MessageTabJobTest {
    private lateinit var home: HomeActivity

    private fun say(from: String, text: String) =
        TestApp.imSendAs(from, V2TIMManager.getMessageManager().createTextMessage(text), toUser = "10001")

    /** The home screen's message tab, after [before] has sent what the IM holds. */
    private fun openMessages(before: () -> Unit = {}): View {
        home = TestApp.startHome()
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        before()
        home.findViewById<View>(R.id.cl_message).performClick()
        return home.window.decorView
    }

    /** A user the app keeps out of the strangers' inbox is listed, and his new message updates his row; a stranger's chat sits under "陌生人消息". */
    @Test
    fun conversationsAndStrangers() {
        val root = openMessages {
            say("10002", "欢迎来到星海远征")
            say("10004", "你好，交个朋友吗")
        }
        // the stranger's row shows his last message beside the official helper's own row
        idleUntil { listOf("欢迎来到星海远征", "陌生人消息", "你好，交个朋友吗").all { shown(root, it).isNotEmpty() } }
        // a new message while the tab is open: the helper's row shows it and two unread
        say("10002", "今晚八点有活动")
        idleUntil { shown(root, "今晚八点有活动").isNotEmpty() }
        var row = shown(root, "今晚八点有活动").first()
        while (row.findViewById<TextView>(R.id.tv_unread) == null) row = row.parent as View
        assertEquals("2", row.findViewById<TextView>(R.id.tv_unread).text.toString())

        Thread.sleep(550)
        TestApp.tap(root, "陌生人消息")
        idleUntil { TestApp.topPage(home) is StrangeChatListFragment }
        val strangers = TestApp.topPage(home)!!.requireView()
        idleUntil { shown(strangers, "你好，交个朋友吗").isNotEmpty() }
        assertTrue(shown(strangers, "欢迎来到星海远征").isEmpty())
    }

    /** The new-friend notice opens the follow requests; following back marks the row and says so. */
    @Test
    fun followRequestFollowedBack() {
        val root = openMessages { say("system_new_friend_bot", "夜行猫关注了你") }
        idleUntil { shown(root, "夜行猫关注了你").isNotEmpty() }
        Thread.sleep(550)
        TestApp.tap(root, "夜行猫关注了你")
        idleUntil { TestApp.topPage(home) is FriendRequestFragment }
        val page = TestApp.topPage(home)!!.requireView()
        idleUntil { shown(page, "夜行猫").isNotEmpty() && shown(page, "回关").isNotEmpty() }
        TestApp.tap(page, "回关")
        idleUntil { shown(page, "已关注").isNotEmpty() }
        assertEquals("已关注夜行猫", TestApp.toast())
        val follows = TestApp.backend.state().snapshot().getAsJsonArray("follows").map { it.asJsonObject }
        assertTrue(follows.any { it.get("from").asString == "10001" && it.get("to").asString == "10004" })
    }
}
