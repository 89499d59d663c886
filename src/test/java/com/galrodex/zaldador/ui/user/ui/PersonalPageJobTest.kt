/*
 * Robolectric tests that drive a user's personal page and a group member's profile card against
 * the test backend. Each test starts the home screen with TestApp.startHome, reaches the page
 * through FeedSteps helpers or by taps, and waits with until or idleUntil before each check, since
 * network and IM replies arrive asynchronously. Both follow tests check the same thing in two
 * places: the backend's "follows" records and the button that turns from follow into send message.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.dynamic.FeedSteps.find
import com.galrodex.zaldador.ui.dynamic.FeedSteps.openFromSquare
import com.galrodex.zaldador.ui.dynamic.FeedSteps.page
import com.galrodex.zaldador.ui.dynamic.FeedSteps.records
import com.galrodex.zaldador.ui.dynamic.FeedSteps.tap
import com.galrodex.zaldador.ui.dynamic.FeedSteps.until
import com.galrodex.zaldador.ui.server.CircleReportReasonFragment
import com.galrodex.zaldador.ui.gifts.ui.SendGiftsDialogFragment
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragmentV2
import com.google.android.material.shape.MaterialShapeDrawable
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** An author's page, opened from their post: follow, then chat; gift; report. A member's card in a group chat: follow, then chat. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PersonalPageJobTest {
    /**
     * The same button follows and then opens the chat, so the second tap only leads to the chat
     * once the follow has been recorded and the label has changed.
     */
    @Test
    fun followChatGiftReport() {
        val home = TestApp.startHome()
        home.openFromSquare("a3").mDatabind.sivAvatar.tap()
        var page = home.page<PersonalPageFragment>()
        val b = page.mDatabind
        until({ "the name, shown: ${b.txtName.text}" }) { b.txtName.text.toString() == "夜行猫" }

        // follow: the button then offers a chat
        assertEquals(home.getString(R.string.follow), b.txtAddFriends.text.toString())
        b.txtAddFriends.tap()
        // The follow counts only if the backend recorded it from 10001 to 10004, the author of
        // post a3 in this test.
        until("a follow") { records("follows").any { it["from"].asString == "10001" && it["to"].asString == "10004" } }
        until("chat button") { b.txtAddFriends.text.toString() == home.getString(R.string.send_message) }
        b.txtAddFriends.tap()
        home.page<C2CChatFragment>()
        // Back pops the chat, and the page is looked up again so that later taps reach the page
        // now on top, not a stale reference.
        home.onBackPressedDispatcher.onBackPressed()
        page = home.page()

        // a gift
        page.mDatabind.txtSendGifts.tap()
        // The gift dialog is dismissed so that the page's own "more" button can take the next tap.
        home.find<SendGiftsDialogFragment> { it.isResumed }.dismiss()

        // report, from the page's "more" menu
        page.mDatabind.ivRight.tap()
        val more = home.find<UserInfoMoreDialogFragment> { it.isResumed }
        more.mBinding.txtReport.tap()
        assertTrue(home.page<CircleReportReasonFragment>().isResumed)
    }

    /** An official user's page, opened from his post, shows his flag's mark and his own description. */
    @Test
    fun officialMark() {
        val home = TestApp.startHome()
        home.openFromSquare("a1").mDatabind.sivAvatar.tap()
        val b = home.page<PersonalPageFragment>().mDatabind
        until("his official row") { b.llOfficialLayout.isShown && b.tvOfficialDes.text.toString() == "官方认证账号" }
        // his description reads (WCAG 4.5:1) over its tag's tint on the header's colour
        val tag = b.llOfficialLayout.background as GradientDrawable
        // The tag's colour, with the tag's alpha applied, is laid over the app bar's fill to get
        // the colour actually behind the text. With an alpha of 0, that colour is just the
        // header's fill.
        val behind = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(tag.color!!.defaultColor, tag.alpha), (b.appBarLayout.background as MaterialShapeDrawable).fillColor!!.defaultColor)
        assertTrue(ColorUtils.calculateContrast(b.tvOfficialDes.currentTextColor, behind) >= 4.5)
        // Reading the centre pixel of the mark shows that its picture has loaded, not just its
        // view.
        until("the mark's picture") { TestApp.centreColour(b.ivOfficialCert) == 0xFF00051A.toInt() }
    }

    @Test
    fun followFromAMembersCard() {
        val home = TestApp.startHome()
        // The message is sent only after IM login, so that it reaches the channel before the chat
        // is opened.
        TestApp.idleUntil { V2TIMManager.getInstance().loginUser != null }
        TestApp.imSendAs("10004", V2TIMManager.getMessageManager().createTextMessage("有人组队吗"), groupId = "@TGS#s1_ch2")
        home.findViewById<View>(R.id.cl_2).performClick()
        // clickText returns whether it clicked, so idleUntil retries until the circle's entry
        // appears.
        TestApp.idleUntil { TestApp.clickText(home.window.decorView, "星海远征") }
        // run returns false, so the channel is tapped again on each pass until the group chat is
        // on top.
        TestApp.idleUntil { TestApp.topPage(home) is GroupChatFragmentV2 || run { TestApp.clickText(home.window.decorView, "组队开黑"); false } }
        val chat = TestApp.topPage(home) as GroupChatFragmentV2
        var row: View? = null
        until("the message") { row = TestApp.shown(chat.mDatabind.chatLayout.messageLayout, "有人组队吗").firstOrNull(); row != null }
        // The loop climbs from the message text to the row that is a direct child of the
        // RecyclerView, because the avatar tagged left_avatar sits in that row.
        while (row!!.parent !is RecyclerView) row = row!!.parent as View
        row!!.findViewWithTag<View>("left_avatar").performClick()

        val button = home.find<UserInfoDialogFragment> { it.isResumed }.requireView().findViewById<TextView>(R.id.txtAddFriendOrPrivateLetter)
        until("the card's follow button") { button.text.toString() == home.getString(R.string.follow) }
        button.performClick()
        until("a follow") { records("follows").any { it["from"].asString == "10001" && it["to"].asString == "10004" } }
        until("chat button") { button.text.toString() == home.getString(R.string.send_message) }
        button.tap()
        home.page<C2CChatFragment>()
    }
}
