package com.tencent.qcloud.tuikit.tuichat.bean.message.dod

import android.view.View
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.testing.TestApp.idleUntil
import com.galrodex.zaldador.testing.TestApp.shown
import com.galrodex.zaldador.ui.circle.CircleSteps.openChannel
import com.galrodex.zaldador.ui.message.privateLetter.StrangeChatListFragment
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The app's custom IM messages arrive in a chat and each shows in its own card, and a reply quotes one. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomMessagesJobTest {
    private fun custom(businessID: String, data: Any, content: String) = Gson().toJson(MessageCustom().apply {
        this.businessID = businessID
        this.data = Gson().toJson(data)
        this.content = content
    }).toByteArray()

    private fun fromFriend(bytes: ByteArray, description: String) =
        V2TIMManager.getMessageManager().createCustomMessage(bytes, description).also { TestApp.imSendAs("10003", it, toUser = "10001") }

    private fun tapRow(root: View, text: String) {
        idleUntil { shown(root, text).isNotEmpty() }
        Thread.sleep(550)
        TestApp.tap(root, text)
    }

    @Test
    fun cardsRenderInChat() {
        val home = TestApp.startHome()
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        fromFriend(custom("web_card", CustomWebCard().apply { title = "星海远征周年庆"; desc = "点击领取周年礼包"; link = "https://example.org/a" }, "[链接]"), "[链接]")
        val notice = fromFriend(custom("announcement", CustomAnnouncement().apply { announceContent = "周六凌晨维护两小时" }, "[公告]"), "[公告]")
        home.findViewById<View>(R.id.cl_message).performClick()
        // the list shows the last card by its content
        tapRow(home.window.decorView, "陌生人消息")
        idleUntil { TestApp.topPage(home) is StrangeChatListFragment }
        val strangers = TestApp.topPage(home)!!.requireView()
        idleUntil { shown(strangers, "[公告]").isNotEmpty() }
        tapRow(strangers, "云游者")
        idleUntil { TestApp.topPage(home) is C2CChatFragment }
        val messages = (TestApp.topPage(home) as C2CChatFragment).mDatabind.chatLayout.messageLayout
        idleUntil { listOf("星海远征周年庆", "点击领取周年礼包", "周六凌晨维护两小时").all { shown(messages, it).isNotEmpty() } }
        TestApp.callAs("13800000003", "POST", "/mini_game/v1/im/game/room", "game_id" to "mg1", "to_account" to "10001") // the friend's invite to 你画我猜
        idleUntil { shown(messages, "你画我猜").isNotEmpty() }
        assertTrue(shown(messages, "拒绝").any { (it as TextView).text.toString() == "拒绝" }) // the waiting invite's button beside 接受
        assertTrue(shown(messages, "businessID").isEmpty())
        TestApp.tap(messages, "拒绝") // refused: the card the server changes says so and offers 接受 no more
        idleUntil { shown(messages, home.getString(R.string.txt_has_refuse)).isNotEmpty() && shown(messages, home.getString(R.string.txt_accept)).isEmpty() }

        // the friend replies to the notice: back in the chat, the reply shows the notice as the notice's own quote bean puts it
        val reply = V2TIMManager.getMessageManager().createTextMessage("几点开服？")
        reply.cloudCustomData = Gson().toJson(mapOf("messageReply" to mapOf("messageID" to notice.msgID, "messageAbstract" to "公告", "messageSender" to "云游者")))
        TestApp.imSendAs("10003", reply, toUser = "10001")
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { TestApp.topPage(home) is StrangeChatListFragment }
        tapRow(TestApp.topPage(home)!!.requireView(), "云游者")
        idleUntil { TestApp.topPage(home) is C2CChatFragment }
        val again = (TestApp.topPage(home) as C2CChatFragment).mDatabind.chatLayout.messageLayout
        idleUntil { shown(again, "几点开服？").isNotEmpty() && shown(again, ": [公告]").isNotEmpty() }
    }

    /** A pet tip whose item names no user shows its text and action in the channel. */
    @Test
    fun petTipWithoutUserShows() {
        val home = TestApp.startHome()
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        val tip = custom("petTips", mapOf("pet" to listOf(mapOf("content" to "小橘吃饱了", "btn_txt" to "去看看"))), "[宠物]")
        TestApp.imSendAs("10002", V2TIMManager.getMessageManager().createCustomMessage(tip, "[宠物]"), groupId = "@TGS#s1_ch1")
        val messages = home.openChannel().mDatabind.chatLayout.messageLayout
        idleUntil { shown(messages, "小橘吃饱了 去看看").isNotEmpty() }
    }

    /** An attendance card with no participants, shown in the row of one with participants, shows none of theirs. */
    @Test
    fun attendanceRowShowsOnlyItsOwnParticipants() {
        val home = TestApp.startHome()
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        fun attendance(data: Map<String, Any>) = V2TIMManager.getMessageManager().createCustomMessage(Gson().toJson(MessageCustom().apply {
            businessID = "robotAttendance"; this.data = data; content = "今日打卡"
        }).toByteArray(), "[打卡]").also { TestApp.imSendAs("10002", it, groupId = "@TGS#s1_ch1") }
        attendance(mapOf("number" to 7, "avatar" to listOf("https://example.org/a.png")))
        val none = attendance(mapOf("number" to 0))
        val messages = home.openChannel().mDatabind.chatLayout.messageLayout
        idleUntil { shown(messages, "+7").isNotEmpty() }
        // the list reuses the first card's row for the second
        val row = messages.findContainingViewHolder(shown(messages, "+7").first())!!
        messages.messageAdapter.bindViewHolder(row, messages.messageAdapter.indexOf(none.msgID) + 1)
        assertTrue(shown(row.itemView, "+7").isEmpty())
    }
}
