/*
 * Robolectric tests of sharing a circle. The first test copies the invite link through the add
 * button's share sheet and polls the system clipboard. The second test sends a custom IM web card
 * into a channel as another user, opens that channel's chat, taps the card and waits for the
 * pull-new gift dialog. Both tests poll with TestApp.idleUntil because the backend and IM work
 * completes asynchronously.
 */
package com.galrodex.zaldador.ui.server

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.circle.CircleSteps.dialog
import com.galrodex.zaldador.ui.circle.CircleSteps.openChannel
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.serverHome
import com.galrodex.zaldador.ui.circle.CircleSteps.waitText
import com.galrodex.zaldador.widget.dialog.PullNewGuestDlg
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomWebCard
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Circle invite links and the pull-new campaign they carry. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InviteLinkJobTest {
    /** The add button of a circle's home shares its invite link; copying puts the link on the clipboard. */
    @Test
    fun sharesTheCircleInviteLink() {
        val home = TestApp.startHome()
        val server = home.serverHome()
        // Waits for the circle's home data so the share sheet opens with it.
        TestApp.idleUntil { server.mServerHomeBean != null }
        server.mDatabind.ivAdd.performClick()
        val share = home.dialog<ShareBottomDialog>()
        share.requireView().findViewById<RecyclerView>(R.id.rlvShare).row(home.getString(R.string.copy_link)).performClick()
        val clip = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the path suffix is checked, so the host of the test backend does not matter.
        TestApp.idleUntil { clip.primaryClip?.getItemAt(0)?.text?.endsWith("/h5/invite/s1") == true }
    }

    /**
     * The inviter's web card in a circle channel carries a pull-new link; the invited user taps it
     * in the chat and gets the campaign's gift dialog.
     */
    @Test
    fun pullNewLinkShowsTheGuestGift() {
        val home = TestApp.startHome()
        // IM login has to finish before a message can be sent or received.
        TestApp.idleUntil { V2TIMManager.getInstance().loginUser != null }
        val link = "https://s.shortlink.example/p/abc123"
        // The card goes through two JSON layers: the CustomWebCard is serialized into the data
        // field of a MessageCustom. That whole MessageCustom is then serialized into the custom
        // message's bytes.
        val card = MessageCustom().apply {
            businessID = "web_card"
            data = Gson().toJson(CustomWebCard().apply { title = "新人礼包等你领"; desc = "点开领取 $link"; this.link = link })
            content = "[链接]"
        }
        // Sent as account 10002 into the channel's IM group, before the chat is opened.
        TestApp.imSendAs("10002", V2TIMManager.getMessageManager().createCustomMessage(Gson().toJson(card).toByteArray(), "[链接]"), groupId = "@TGS#s1_ch1")
        val chat = home.openChannel()
        TestApp.idleUntil { TestApp.shown(chat.mDatabind.chatLayout.messageLayout, "新人礼包等你领").isNotEmpty() }
        // Taps the card's root view, the element that carries the link.
        chat.mDatabind.chatLayout.messageLayout.findViewById<View>(R.id.ll_custom_web_card_root).performClick()
        val dlg = home.dialog<PullNewGuestDlg>()
        waitText({ dlg.view }, "新人礼包")
    }
}
