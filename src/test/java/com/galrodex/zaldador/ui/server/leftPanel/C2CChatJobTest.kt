package com.galrodex.zaldador.ui.server.leftPanel

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.testing.TestApp.clickText
import com.galrodex.zaldador.testing.TestApp.idleUntil
import com.galrodex.zaldador.testing.TestApp.shown
import com.galrodex.zaldador.ui.circle.CircleSteps.dialog
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.screen
import com.galrodex.zaldador.ui.circle.CircleSteps.serverHome
import com.galrodex.zaldador.ui.circle.TabCircleFragment
import com.galrodex.zaldador.ui.gifts.ui.SendGiftsDialogFragment
import com.galrodex.zaldador.ui.message.privateLetter.StrangeChatListFragment
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** A private chat: messages both ways, chat settings, a friend request from a chat, the AI partner's chat. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class C2CChatJobTest {
    private lateinit var home: HomeActivity

    /** A user's tap on a row once it shows (the list drops taps closer than 500 ms apart). */
    private fun open(root: View, text: String) {
        idleUntil { shown(root, text).isNotEmpty() }
        Thread.sleep(550)
        TestApp.tap(root, text)
    }

    /** The chat that [from]'s message [text] started, opened from the strangers' inbox of the message tab. */
    private fun openChat(from: String, text: String): C2CChatFragment {
        home = TestApp.startHome()
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        TestApp.imSendAs(from, V2TIMManager.getMessageManager().createTextMessage(text), toUser = "10001")
        home.findViewById<View>(R.id.cl_message).performClick()
        open(home.window.decorView, "陌生人消息")
        idleUntil { TestApp.topPage(home) is StrangeChatListFragment }
        open(TestApp.topPage(home)!!.requireView(), text)
        idleUntil { TestApp.topPage(home) is C2CChatFragment }
        return TestApp.topPage(home) as C2CChatFragment
    }

    private fun C2CChatFragment.shows(text: String) = shown(mDatabind.chatLayout.messageLayout, text).isNotEmpty()

    private fun C2CChatFragment.send(text: String) {
        fun find(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(mDatabind.chatLayout.inputLayout)!!.run { setText(text); setSelection(text.length) }
        clickText(mDatabind.chatLayout.inputLayout, "发送")
    }

    /** A friend's message opens the chat and his next one shows at once; the reply reaches the friend's side; a gift sent from the chat flies in and its card shows in the chat; settings show the friend and keep the pet switch. */
    @Test
    fun chatWithFriendAndSettings() {
        val chat = openChat("10003", "今晚上线吗")
        idleUntil { chat.shows("今晚上线吗") }
        // the friend writes again while the chat is open: it shows at once
        TestApp.imSendAs("10003", V2TIMManager.getMessageManager().createTextMessage("带上药水"), toUser = "10001")
        idleUntil { chat.shows("带上药水") }
        idleUntil { !chat.mDatabind.llAddFriendLayout.isShown }
        chat.send("九点见")
        idleUntil { chat.shows("九点见") }
        val seen = ArrayList<String>()
        V2TIMManager.getInstance().login("10003", "sig-10003", null)
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("10001", 20, null,
            object : com.tencent.imsdk.v2.V2TIMValueCallback<List<com.tencent.imsdk.v2.V2TIMMessage>> {
                override fun onSuccess(list: List<com.tencent.imsdk.v2.V2TIMMessage>) { list.forEach { seen.add(it.textElem?.text.orEmpty()) } }
                override fun onError(code: Int, desc: String?) {}
            })
        idleUntil { "九点见" in seen }
        V2TIMManager.getInstance().login("10001", com.galrodex.zaldador.util.CacheUtil.getImUserSig(), null)

        // a gift from the input's gift button: the sheet opens over the chat and the gift sent flies in
        val giftButton = chat.mDatabind.chatLayout.inputLayout.ic_send_gift
        assertTrue(giftButton.isShown && giftButton.drawable != null)
        giftButton.performClick()
        idleUntil { (chat.childFragmentManager.findFragmentByTag("gift") as? SendGiftsDialogFragment)?.view?.let { shown(it, "小星星").isNotEmpty() } == true }
        TestApp.tap(chat.childFragmentManager.findFragmentByTag("gift")!!.requireView(), home.getString(R.string.send_gift))
        idleUntil { chat.mDatabind.llGifts.childCount == 1 }
        // the server posts the gift's card into the chat
        idleUntil { chat.shows("阿星 送给 云游者") && chat.shows("小星星 ×1") }

        idleUntil { TestApp.topPage(home) is C2CChatSettingFragment || run { chat.mDatabind.ivMore.performClick(); false } }
        val settings = TestApp.topPage(home) as C2CChatSettingFragment
        idleUntil { shown(settings.requireView(), "云游者").isNotEmpty() }
        settings.mDatabind.sbShowSparkPet.performClick()
        idleUntil { settings.mDatabind.sbShowSparkPet.isEnabled && settings.mDatabind.sbShowSparkPet.isChecked }
    }

    /** With someone who is not a friend the chat offers a friend request, which the server keeps; a gone post's link sent in the chat tells so, a post's link opens the post. */
    @Test
    fun notFriendSendsRequest() {
        val chat = openChat("10004", "可以一起组队吗")
        idleUntil { chat.mDatabind.llAddFriendLayout.isShown }
        chat.mDatabind.tvFollow.performClick()
        idleUntil { TestApp.toast() == "请求已发送" }
        val follows = TestApp.backend.state().snapshot().getAsJsonArray("follows").map { it.asJsonObject }
        assertTrue(follows.any { it.get("from").asString == "10001" && it.get("to").asString == "10004" })
        // a link to a gone post shows the server's word; a post's link in the chat opens the post
        val gone = TestApp.backend.baseUrl() + "/h5/activity/a404"
        val link = TestApp.backend.baseUrl() + "/h5/activity/a1"
        TestApp.imSendAs("10004", V2TIMManager.getMessageManager().createTextMessage(gone), toUser = "10001")
        TestApp.imSendAs("10004", V2TIMManager.getMessageManager().createTextMessage(link), toUser = "10001")
        idleUntil { chat.shows(gone) && chat.shows(link) }
        TestApp.pause()
        TestApp.tap(chat.mDatabind.chatLayout.messageLayout, gone)
        idleUntil { TestApp.toast() == "动态不存在或已删除" }
        TestApp.pause()
        TestApp.tap(chat.mDatabind.chatLayout.messageLayout, link)
        idleUntil { (TestApp.topPage(home) as? com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment)?.mDynamicId == "a1" }
    }

    /** A circle's AI partner floats on its home; after a one-time notice its chat takes the AI input, and a question sent shows while the partner types, then its answer; a file to send opens the picker. */
    @Test
    fun aiMateChatFromCircleHome() {
        home = TestApp.startHome()
        home.screen<TabCircleFragment>().mDatabind.ivCircleSubscribe.performClick()
        home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_circle).row("幻境物语").performClick()
        idleUntil { home.serverHome().mDatabind.aiMateFloating.isShown }
        home.serverHome().mDatabind.aiMateFloating.performClick()
        TestApp.tap(home.dialog<CommonButtonDlg>().requireView(), home.getString(R.string.app_sure))
        idleUntil { TestApp.topPage(home) is C2CChatFragment }
        val chat = TestApp.topPage(home) as C2CChatFragment
        val input = chat.mDatabind.chatLayout.aiInputLayout
        assertTrue(input.isShown && !chat.mDatabind.chatLayout.inputLayout.isShown)
        input.findViewById<EditText>(com.tencent.qcloud.tuikit.tuichat.R.id.chat_message_input).setText("今天打哪个副本")
        input.findViewById<View>(com.tencent.qcloud.tuikit.tuichat.R.id.ic_send_msg).performClick()
        assertEquals(home.getString(R.string.typing), chat.mDatabind.tvC2cTitle.text.toString())
        // the partner answers from its circle's wiki, and the answer ends the typing
        idleUntil { chat.shows("今天打哪个副本") && chat.shows("幻境副本打法") }
        assertEquals("幻境小精灵", chat.mDatabind.tvC2cTitle.text.toString())
        // sending a file from the AI input opens the system's file picker
        input.startSendFile()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(home).nextStartedActivityForResult.intent.action)
    }
}
