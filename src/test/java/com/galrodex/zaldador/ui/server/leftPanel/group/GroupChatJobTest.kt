package com.galrodex.zaldador.ui.server.leftPanel.group

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.testing.TestApp.callAs
import com.galrodex.zaldador.testing.TestApp.clickText
import com.galrodex.zaldador.testing.TestApp.idleUntil
import com.galrodex.zaldador.testing.TestApp.shown
import com.galrodex.zaldador.ui.server.manager.GroupNoticeFragment
import com.galrodex.zaldador.ui.server.search.ui.CHSearchFragment
import com.galrodex.zaldador.ui.server.search.ui.ServerGroupAtFragment
import com.galrodex.zaldador.ui.web.WebFragment
import com.galrodex.zaldador.ui.web.WebSteps
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Chat in a circle channel: messages, recall, pin, notice, slow mode, muted, @-mention, search. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupChatJobTest {
    private lateinit var home: HomeActivity

    /** The home screen's friend tab, circle 星海远征, [channel]: its chat page. */
    private fun openChannel(channel: String = "大厅", account: String = TestApp.PHONE, before: () -> Unit = {}): GroupChatFragmentV2 {
        home = TestApp.startHome(account)
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        before()
        home.findViewById<View>(R.id.cl_2).performClick()
        idleUntil { clickText(home.window.decorView, "星海远征") }
        idleUntil { TestApp.topPage(home) is GroupChatFragmentV2 || run { clickText(home.window.decorView, channel); false } }
        return TestApp.topPage(home) as GroupChatFragmentV2
    }

    private fun fromFriend(text: String, group: String = "@TGS#s1_ch1", from: String = "10003") =
        TestApp.imSendAs(from, V2TIMManager.getMessageManager().createTextMessage(text), groupId = group)

    private fun GroupChatFragmentV2.input(): EditText {
        fun find(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(mDatabind.chatLayout.inputLayout)!!
    }

    private fun GroupChatFragmentV2.type(text: String) = input().run { setText(text); setSelection(text.length) }

    private fun GroupChatFragmentV2.send(text: String) {
        type(text)
        clickText(mDatabind.chatLayout.inputLayout, "发送")
    }

    private fun GroupChatFragmentV2.longPressMenu(text: String, item: String) {
        var v = shown(mDatabind.chatLayout.messageLayout, text).first()
        while (!v.isLongClickable) v = v.parent as View
        v.performLongClick()
        assertTrue(clickText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, item))
    }

    private fun GroupChatFragmentV2.shows(text: String) = shown(mDatabind.chatLayout.messageLayout, text).isNotEmpty()

    /** A friend's message is there, another's arrives, the user's own goes out, and recalling it leaves a tip; blank text is not sent; an invite link to a circle the user is not in opens its join page. */
    @Test
    fun sendReceiveAndRecall() {
        val chat = openChannel { fromFriend("周末一起打本吗") }
        idleUntil { chat.shows("周末一起打本吗") }
        var row = shown(chat.mDatabind.chatLayout.messageLayout, "周末一起打本吗").first()
        while (row.findViewWithTag<ImageView>("left_avatar") == null) row = row.parent as View
        idleUntil { row.findViewWithTag<ImageView>("left_avatar").drawable != null } // the sender's avatar
        // another member writes while the chat is open, before the user has written here
        fromFriend("公会战改到九点", from = "10004")
        idleUntil { chat.shows("公会战改到九点") }
        chat.send("   ")
        assertTrue(shown(chat.mDatabind.chatLayout.inputLayout, "发送").isEmpty())
        chat.send("好啊，算我一个")
        idleUntil { chat.shows("好啊，算我一个") }
        chat.longPressMenu("好啊，算我一个", "撤回")
        idleUntil { chat.shows("你撤回了一条消息") && !chat.shows("好啊，算我一个") }

        val invite = TestApp.backend.baseUrl() + "/h5/invite/s3"
        fromFriend(invite)
        idleUntil { chat.shows(invite) }
        TestApp.pause() // the user reads the link before tapping it (the app drops a navigation within 500 ms of the last)
        TestApp.tap(chat.mDatabind.chatLayout.messageLayout, invite)
        idleUntil { (TestApp.topPage(home) as? WebFragment)?.arguments?.getInt(WebFragment.keyWebType) == 2 }
        WebSteps.showsServedPage(home, invite)
    }

    /** The circle's owner pins a message: the banner shows it; a member may not pin. */
    @Test
    fun ownerPinsMessageMemberMayNot() {
        val chat = openChannel(account = "13800000002") { fromFriend("今晚八点集合") }
        idleUntil { chat.shows("今晚八点集合") }
        chat.longPressMenu("今晚八点集合", "置顶")
        idleUntil { chat.mDatabind.clTopMessageLayout.isShown }
        assertEquals("今晚八点集合", chat.mDatabind.tvTopDes.text.toString())
        assertEquals("官方小助手 置顶了：", chat.mDatabind.tvTopAuthor.text.toString())

        val member = openChannel { fromFriend("别忘了带药") }
        idleUntil { member.shows("别忘了带药") }
        member.longPressMenu("别忘了带药", "置顶")
        idleUntil { TestApp.toast() == "没有权限" }
    }

    /** The owner's notice is the channel's top message; tapping it opens the notice page. */
    @Test
    fun noticeShowsOnTopAndOpens() {
        val chat = openChannel {
            callAs("13800000002", "POST", "/server/v1/set_group_announcement",
                "circle_id" to "s1", "channel_id" to "ch1", "biz" to "0", "announcement" to "本周六晚八点公会战")
        }
        idleUntil { chat.mDatabind.clTopMessageLayout.isShown }
        assertEquals("本周六晚八点公会战", chat.mDatabind.tvTopDes.text.toString())
        idleUntil { TestApp.topPage(home) is GroupNoticeFragment || run { chat.mDatabind.clTopMessageLayout.performClick(); false } }
        idleUntil { shown(TestApp.topPage(home)!!.requireView(), "本周六晚八点公会战").isNotEmpty() }
    }

    /** In slow mode a second message waits for the countdown; a member banned from talking may only read. */
    @Test
    fun slowModeAndMuted() {
        val chat = openChannel("组队开黑") {
            callAs("13800000002", "PUT", "/circle/v1/channel/slow_mode", "id" to "ch2", "mode_status" to "1")
            callAs("13800000002", "PUT", "/circle/v1/channel/slow_mode_frequency", "id" to "ch2", "frequency" to "30")
        }
        chat.send("来两个人")
        idleUntil { chat.shows("来两个人") }
        chat.send("还差一个")
        idleUntil { TestApp.toast() == home.getString(com.tencent.qcloud.tuikit.tuichat.R.string.im_slow_mode_count_down_des) }
        assertFalse(chat.shows("还差一个"))

        val muted = openChannel {
            callAs("13800000002", "POST", "/circle/v1/circle/member/ban_talking", "server_id" to "s1", "uid" to "10001", "ban_time" to "3600")
        }
        idleUntil { muted.mDatabind.clBottomLayout.isShown }
        assertFalse(muted.mDatabind.chatLayout.inputLayout.isShown)
    }

    /** Typing "@" picks a member into the text; the chat's search finds a message and a member. */
    @Test
    fun mentionAndSearch() {
        val chat = openChannel { fromFriend("副本攻略求分享") }
        idleUntil { chat.shows("副本攻略求分享") }
        // the app lets one page open per 500 ms: the user types "@" again until the picker opens
        idleUntil { TestApp.topPage(home) is ServerGroupAtFragment || run { chat.type(""); chat.type("@"); false } }
        idleUntil { clickText(TestApp.topPage(home)!!.requireView(), "云游者") }
        idleUntil { TestApp.topPage(home) === chat && chat.input().text.toString() == "@云游者 " }

        idleUntil { TestApp.topPage(home) is CHSearchFragment || run { chat.mDatabind.ivChannelMemberList.performClick(); false } }
        val search = TestApp.topPage(home)!!
        fun EditText.typeIn(text: String) = setText(text)
        (search.requireView().findViewById<EditText>(R.id.cetSearch)).typeIn("攻略")
        idleUntil { shown(search.requireView(), "副本攻略求分享").isNotEmpty() }
    }
}
