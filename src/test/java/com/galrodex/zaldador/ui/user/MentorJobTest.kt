package com.galrodex.zaldador.ui.user

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.mine.MineFragment
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.galrodex.zaldador.ui.user.ui.MentorRelationFragment
import com.galrodex.zaldador.ui.user.ui.PersonalPageFragment
import com.galrodex.zaldador.widget.dialog.MasterEvaluationDlg
import com.galrodex.zaldador.widget.dialog.MenterDeclarationDlg
import com.galrodex.zaldador.widget.dialog.MenterInviteDlg
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** A mentor invitation from the chat with a friend, with its declaration; the relation on the user's page; the rating from the chat's tip. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MentorJobTest {
    private lateinit var home: HomeActivity

    private fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }

    private inline fun <reified T : Fragment> find(root: Fragment): T? = all(root).filterIsInstance<T>().firstOrNull()

    /** Mine tab → a user's page, as the app's avatar taps open it. */
    private fun userPage(uid: String): PersonalPageFragment {
        home.findViewById<View>(R.id.cl_me).performClick()
        var mine: MineFragment? = null
        TestApp.idleUntil { mine = find(home.supportFragmentManager.primaryNavigationFragment!!); mine?.view != null }
        TestApp.pause()
        mine!!.navigateToUserPersonalPage(userID = uid)
        TestApp.idleUntil { (TestApp.topPage(home) as? PersonalPageFragment)?.view != null }
        return TestApp.topPage(home) as PersonalPageFragment
    }

    /** The friend's page → "发消息": the chat with the friend. */
    private fun openChat(): C2CChatFragment {
        val page = userPage("10003")
        TestApp.idleUntil { page.mDatabind.txtAddFriends.isShown && TestApp.shown(page.requireView(), "云游者").isNotEmpty() }
        TestApp.pause()
        page.mDatabind.txtAddFriends.performClick()
        TestApp.idleUntil { (TestApp.topPage(home) as? C2CChatFragment)?.view != null }
        return TestApp.topPage(home) as C2CChatFragment
    }

    /** The chat's "+" panel → "师徒": the invitation. */
    private fun openInvite(): MenterInviteDlg {
        val chat = openChat()
        TestApp.idleUntil { TestApp.shown(chat.requireView(), "+").isNotEmpty() }
        TestApp.shown(chat.requireView(), "+").first().performClick()
        // the chat's relation with the friend has come (the invitation takes its tags from it)
        TestApp.idleUntil { chat.mMentorRelation != null && TestApp.shown(chat.requireView(), "师徒").isNotEmpty() }
        TestApp.tap(chat.requireView(), "师徒")
        var invite: MenterInviteDlg? = null
        TestApp.idleUntil { invite = chat.childFragmentManager.findFragmentByTag("menterInviteDlg") as? MenterInviteDlg; invite?.view != null }
        return invite!!
    }

    /** A tag chip's text colour and background colour as the user sees them. */
    private fun look(root: View, tag: String): Pair<Int, Int> {
        TestApp.pause(100)
        val chip = TestApp.shown(root, tag).first() as TextView
        return chip.currentTextColor to (chip.background.current as GradientDrawable).color!!.defaultColor
    }

    private fun requests() = TestApp.backend.state().snapshot().getAsJsonArray("mentor_requests")?.map { it as JsonObject } ?: emptyList()

    /** Invite the friend to be one's disciple with a declaration and tags; once accepted the page shows the pair. */
    @Test
    fun inviteWithDeclarationThenRelation() {
        home = TestApp.startHome()
        // as a mentor the user chose "技术好" before, in an invitation to another user: the tag comes marked
        TestApp.callAs(TestApp.PHONE, "POST", "/server/v1/mentor/disciple/req", "receiver_uid" to "10004", "type" to "1", "tag_ids[]" to "mt2")
        val invite = openInvite()
        invite.requireView().findViewById<View>(R.id.siv_master).performClick()
        invite.requireView().findViewById<View>(R.id.tv_right).performClick()
        var decl: MenterDeclarationDlg? = null
        TestApp.idleUntil { decl = invite.childFragmentManager.findFragmentByTag("menterDeclarationDlg") as? MenterDeclarationDlg; decl?.view != null }
        val myTags = decl!!.requireView().findViewById<TextView>(R.id.tv_my_tag)
        assertEquals("我的标签（1/3）", myTags.text.toString())
        TestApp.clickText(decl!!.requireView(), "耐心")
        assertEquals("我的标签（2/3）", myTags.text.toString())
        val chosen = look(decl!!.requireView(), "耐心")
        assertNotEquals(look(decl!!.requireView(), "幽默"), chosen)
        assertNotEquals(chosen.first, chosen.second)
        decl!!.requireView().findViewById<EditText>(R.id.et_declaration).setText("带你上分")
        decl!!.requireView().findViewById<View>(R.id.tv_right).performClick()
        TestApp.idleUntil { requests().size == 2 }
        val req = requests().last()
        assertEquals("10003", req["to"].asString)
        assertEquals(1, req["type"].asInt)
        assertEquals("带你上分", req["declaration"].asString)
        assertEquals(listOf("mt1", "mt2"), req["tag_ids"].asJsonArray.map { it.asString })
        TestApp.idleUntil { invite.view == null }

        TestApp.callAs("13800000003", "POST", "/server/v1/mentor/disciple/req/accept", "req_id" to req["id"].asString)
        val page = userPage("10003")
        TestApp.idleUntil { page.mDatabind.tabLayout.tabCount > 2 }
        page.mDatabind.tabLayout.getTabAt(2)!!.select()
        TestApp.idleUntil { find<MentorRelationFragment>(page)?.view?.let { TestApp.shown(it, "云游者").isNotEmpty() } == true }
    }

    /** Mentor and disciple already: a second invitation is refused with the server's word. */
    @Test
    fun alreadyMentorAndDisciple() {
        home = TestApp.startHome()
        TestApp.callAs("13800000003", "POST", "/server/v1/mentor/disciple/req", "receiver_uid" to "10001", "type" to "2")
        val id = requests().single()["id"].asString
        TestApp.callAs(TestApp.PHONE, "POST", "/server/v1/mentor/disciple/req/accept", "req_id" to id)
        val invite = openInvite()
        invite.requireView().findViewById<View>(R.id.siv_apprentice).performClick()
        invite.requireView().findViewById<View>(R.id.tv_right).performClick()
        TestApp.idleUntil { TestApp.toast() == "你们已经是师徒关系" }
        assertEquals(1, requests().size)
    }

    /** Rating: the server's tip in the chat with the mentor opens the rating sheet; the score and a tag are kept. */
    @Test
    fun rateMentorFromChatTip() {
        val tip = """{"businessID":"menterTips","content":"出师啦","data":"{\"type\":2,\"prefix_des\":\"出师啦\",\"postfix_des\":\"去评价\",\"relation_id\":\"mt1\"}"}"""
        TestApp.imSendAs("10003", V2TIMManager.getMessageManager().createCustomMessage(tip.toByteArray(), "出师啦"), toUser = "10001")
        V2TIMManager.getInstance().logout(null)
        home = TestApp.startHome()
        val chat = openChat()
        TestApp.idleUntil { TestApp.shown(chat.requireView(), "去评价").isNotEmpty() }
        TestApp.tap(chat.requireView(), "去评价")
        var rate: MasterEvaluationDlg? = null
        TestApp.idleUntil { rate = chat.childFragmentManager.findFragmentByTag("masterEvaluationDlg") as? MasterEvaluationDlg; rate?.view?.let { TestApp.shown(it, "技术好").isNotEmpty() } == true }
        TestApp.clickText(rate!!.requireView(), "技术好")
        // 技术好 and 幽默 are the negative half: a colour of their own, 技术好 marked
        val negative = look(rate!!.requireView(), "技术好")
        assertNotEquals(negative.first, negative.second)
        assertNotEquals(look(rate!!.requireView(), "幽默"), negative)
        assertNotEquals(look(rate!!.requireView(), "耐心"), look(rate!!.requireView(), "幽默"))
        rate!!.requireView().findViewById<android.widget.RatingBar>(R.id.star_rating).rating = 4f
        rate!!.requireView().findViewById<View>(R.id.tv_sure).performClick()
        TestApp.idleUntil { rate!!.view == null }
        val kept = TestApp.backend.state().snapshot().getAsJsonArray("mentor_ratings").single() as JsonObject
        assertEquals(4, kept["rate"].asInt)
        assertEquals("10003", kept["receiver_uid"].asString)
        assertEquals("mt2", kept.getAsJsonArray("tag_ids").single().asString)
    }
}
