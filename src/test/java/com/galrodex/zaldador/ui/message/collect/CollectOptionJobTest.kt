/*
 * Robolectric tests drive a circle channel's chat to create a poll and to vote in one, then check
 * the backend's recorded votes and IM outbox. channel() starts home, waits for the IM login, runs
 * the caller's seeding step, and only then opens the channel, so anything seeded is already in the
 * chat's history when it loads. options() and find() walk the view tree to reach the option text
 * fields. votes() reads the stored polls from a fresh backend snapshot on each call.
 */
package com.galrodex.zaldador.ui.message.collect

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.testing.TestApp.clickText
import com.galrodex.zaldador.testing.TestApp.idleUntil
import com.galrodex.zaldador.ui.circle.CircleSteps.dialog
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragmentV2
import com.galrodex.zaldador.widget.CreateCollectOptionItem
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import com.tencent.qcloud.tuikit.tuichat.R as TR

/** A poll ("群征集") created from a circle channel's chat. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CollectOptionJobTest {
    /**
     * Gson gives null when the snapshot has no "votes" array yet, so a check that can run before
     * any poll is stored must guard the result, as the zero-votes assertion does.
     */
    private fun votes() = TestApp.backend.state().snapshot().getAsJsonArray("votes")

    /**
     * Collects one EditText per CreateCollectOptionItem, in layout order, and does not search
     * further inside an item once it has taken that item's first field; destructuring the result
     * therefore yields the first and second option rows.
     */
    private fun options(v: View): List<EditText> =
        if (v is CreateCollectOptionItem) listOfNotNull(find(v)) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { options(g.getChildAt(it)) } } ?: emptyList()

    /**
     * Depth-first search: a view that is itself an EditText is returned; otherwise the first match
     * among its children is returned; a leaf that is not an EditText gives null.
     */
    private fun find(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private lateinit var home: HomeActivity

    private fun channel(before: () -> Unit = {}): GroupChatFragmentV2 {
        home = TestApp.startHome()
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        before()
        // The home view cl_2 is tapped first, then the test polls until the circle's name "星海远征"
        // can be clicked.
        home.findViewById<View>(R.id.cl_2).performClick()
        idleUntil { clickText(home.window.decorView, "星海远征") }
        // run { ...; false } taps "大厅" as a side effect and keeps the condition false, so the hall
        // entry is tapped again on each poll until the group chat page is on top.
        idleUntil { TestApp.topPage(home) is GroupChatFragmentV2 || run { clickText(home.window.decorView, "大厅"); false } }
        return TestApp.topPage(home) as GroupChatFragmentV2
    }

    /**
     * Two equal options are refused before anything is sent; with two different ones the poll is
     * created, and its creator sends its card again and ends it.
     */
    @Test
    fun createPollFromChannel() {
        val chat = channel()
        val input = chat.mDatabind.chatLayout.inputLayout
        // The same tap-until-shown pattern: "+" is tapped on each poll until the input panel shows
        // the "群征集" entry.
        idleUntil { TestApp.shown(input, "群征集").isNotEmpty() || run { clickText(input, "+"); false } }
        TestApp.tap(input, "群征集")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        // The app starts the poll editor itself, so the intent is taken from the shadow
        // application's started-activity queue; any intent for another activity is consumed and
        // skipped until the editor's intent appears.
        idleUntil { started = app.nextStartedActivity; started?.component?.className == CreateCollectOptionActivity::class.java.name }
        val page = Robolectric.buildActivity(CreateCollectOptionActivity::class.java, started).setup().get()

        page.mDatabind.etTitle.setText("周末玩什么")
        val (first, second) = options(page.mDatabind.llOptionContainer)
        first.setText("竞技场")
        // The leading space still counts as a repeat: Complete becomes enabled, but the submit
        // below is expected to be refused with the "第1,2项" duplicate toast.
        second.setText(" 竞技场")
        idleUntil { page.mDatabind.tvComplete.isEnabled }
        // a new blank row holds Complete back; deleting it lets Complete go again
        page.mDatabind.llAddOption.performClick()
        assertFalse(page.mDatabind.tvComplete.isEnabled)
        (page.mDatabind.llOptionContainer.getChildAt(2) as ViewGroup).getChildAt(0).performClick()
        assertTrue(page.mDatabind.tvComplete.isEnabled)
        page.mDatabind.tvComplete.performClick()
        idleUntil { TestApp.toast() == "第1,2项选项重复，请修改" }
        // The refused submit stored no poll.
        assertEquals(0, votes()?.size() ?: 0)

        second.setText("副本")
        page.mDatabind.tvComplete.performClick()
        idleUntil { TestApp.toast() == "创建成功" }
        assertTrue(page.isFinishing)
        // The refused attempt stored nothing, so the first stored vote is the poll created here.
        val vote = votes()[0].asJsonObject
        assertEquals("周末玩什么", vote.get("title").asString)
        // The poll is tied to the channel's IM group, the same group the chat was opened on.
        assertEquals("@TGS#s1_ch1", vote.get("im_group_id").asString)
        assertEquals(listOf("竞技场", "副本"), vote.getAsJsonArray("options").map { it.asJsonObject.get("content").asString })

        val messages = chat.mDatabind.chatLayout.messageLayout
        idleUntil { TestApp.shown(messages, "再次发送").isNotEmpty() }
        TestApp.tap(messages, "再次发送")
        // A count of 2 groupCollect messages means the first card sent on creation plus the card
        // sent again.
        idleUntil { TestApp.backend.state().snapshot().getAsJsonArray("im_outbox").count { it.asJsonObject.get("businessID").asString == "groupCollect" } == 2 }
        TestApp.tap(messages, "结束收集")
        // Ending the poll asks first; the dialog's right button confirms.
        home.dialog<CommonButtonDlg>().requireView().findViewById<View>(R.id.tv_right).performClick()
        idleUntil { TestApp.shown(messages, "已于以下时间结束").isNotEmpty() && TestApp.shown(messages, "结束收集").isEmpty() }
    }

    /**
     * The owner's poll card is in the channel: the user picks an option and the card shows his vote,
     * switching to the other one asks first, and he sees himself among who chose it.
     */
    @Test
    fun chooseOptionAndSeeWho() {
        val chat = channel {
            // Another account creates the poll before the channel opens, so its card is already in
            // the chat's history; the two "options" pairs keep their order, with 竞技场 first and 副本
            // second.
            TestApp.callAs("13800000002", "POST", "/server/v1/vote/send_vote", "title" to "周末玩什么", "multi_select" to "false",
                "end_time" to "0", "options" to "竞技场", "options" to "副本", "im_group_id" to "@TGS#s1_ch1")
        }
        val messages = chat.mDatabind.chatLayout.messageLayout
        // From the first view showing the option text, walks up the parents to the card row with
        // id rl_root_layout; the result is null if the text is not shown or no such ancestor
        // exists.
        fun row(option: String) = TestApp.shown(messages, option).firstOrNull()?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.id == TR.id.rl_root_layout } }
        // Options are indexed in send order, so 0 is 竞技场 and 1 is 副本.
        fun uids(option: Int) = votes()[0].asJsonObject.getAsJsonArray("options")[option].asJsonObject.getAsJsonArray("uids").map { it.asString }
        var row: View? = null
        idleUntil { row = row("副本"); row != null }
        // the option's row takes the card's width, so the user sees and taps it
        assertTrue(row!!.width > 0)
        row!!.performClick()
        idleUntil { uids(1) == listOf("10001") }
        // the card follows the vote: one took part, all of it on 副本, marked as the user's
        idleUntil { TestApp.shown(messages, "已有1人参与").isNotEmpty() && TestApp.shown(messages, "100%").isNotEmpty() }
        // The chosen option's title is drawn in dk_blue_collect, which is how the card marks the
        // user's own choice.
        assertEquals(home.getColor(TR.color.dk_blue_collect), row("副本")!!.findViewById<TextView>(TR.id.tv_title).currentTextColor)
        TestApp.tap(messages, "竞技场")
        // Switching to the other option opens a confirm dialog; its right button accepts the
        // switch.
        home.dialog<CommonButtonDlg>().requireView().findViewById<View>(R.id.tv_right).performClick()
        idleUntil { uids(0) == listOf("10001") && uids(1).isEmpty() }
        // Pauses so the next navigation falls outside the app's 500 ms navigation throttle.
        TestApp.pause()
        row("竞技场")!!.findViewById<View>(TR.id.ll_vote_join).performClick()
        idleUntil { TestApp.topPage(home) is CollectOptionMemberFragment }
        // The member list shows the seed user's nickname 阿星 among those who chose 竞技场.
        idleUntil { TestApp.shown(TestApp.topPage(home)!!.requireView(), "阿星").isNotEmpty() }
    }
}
