package com.galrodex.zaldador.ui.redEnvelope

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.testing.TestApp.clickText
import com.galrodex.zaldador.testing.TestApp.idleUntil
import com.galrodex.zaldador.testing.TestApp.shown
import com.galrodex.zaldador.ui.SchemeActivity
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragmentV2
import com.galrodex.zaldador.widget.dialog.CoinRedEnvelopeDlg
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.component.AudioRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** A coin red envelope sent from a sub-group's chat and grabbed by another member. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// a phone's height: the members' news sits above the chat, and below it the card and the tip both show
@Config(qualifiers = "h800dp")
class RedEnvelopeJobTest {
    private lateinit var home: HomeActivity

    private fun state() = TestApp.backend.state().snapshot()
    private fun coins(uid: String) = state().getAsJsonArray("users").map { it.asJsonObject }.first { it.get("id").asString == uid }.get("coins").asLong

    /** The link to 云游者's sub-group, which the user is in: opening it lands in the group's chat. */
    private fun openChat(link: String): GroupChatFragmentV2 {
        val uri = Uri.parse("fenberex://page").buildUpon().appendQueryParameter("type", "13").appendQueryParameter("inviteCode", link).build()
        TestApp.pause()
        Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup()
        idleUntil { TestApp.topPage(home) is GroupChatFragmentV2 }
        return TestApp.topPage(home) as GroupChatFragmentV2
    }

    private fun envelopePage(chat: GroupChatFragmentV2): RedEnvelopeInputFragment {
        val input = chat.mDatabind.chatLayout.inputLayout
        idleUntil { shown(input, "红包").isNotEmpty() || run { clickText(input, "+"); false } }
        TestApp.tap(input, "红包")
        idleUntil { TestApp.topPage(home) is RedEnvelopeInputFragment }
        val page = TestApp.topPage(home) as RedEnvelopeInputFragment
        idleUntil { page.mDatabind.tvSubGroupMemberNum.text.toString() == "共2人" }
        return page
    }

    private fun RedEnvelopeInputFragment.dialog(tag: String) = childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /**
     * More envelopes than members are cut to the member count and more coins than the wallet holds ask
     * to recharge; then the user sends one envelope of 50 coins with the offered phrase, and 云游者,
     * saying it, gets the coins.
     */
    @Test
    fun sendAndFriendGrabs() {
        home = TestApp.startHome()
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        val id = TestApp.callAs("13800000003", "POST", "/server/v1/group", "user_ids" to "10001").asJsonObject["id"].asString
        val link = TestApp.backend.baseUrl() + "/h5/group/" + id
        var chat = openChat(link)
        val page = envelopePage(chat)
        assertEquals("恭喜发财大吉大利", page.mDatabind.etVoiceText.text.toString())
        page.mDatabind.etEnvelopeNum.setText("3")
        idleUntil { page.mDatabind.etEnvelopeNum.text.toString() == "2" }
        assertEquals("红包总额已达上限", TestApp.toast())
        page.mDatabind.etEnvelopeNum.setText("12345678901")
        idleUntil { page.mDatabind.etEnvelopeNum.text.toString() == "2" }
        page.mDatabind.etEnvelopeAmount.setText("300")
        page.mDatabind.tvSendRedEnvelope.performClick()
        idleUntil { page.dialog("goChargeDialog")?.view != null }
        TestApp.tap(page.dialog("goChargeDialog")!!.requireView(), "取消")
        assertNull(page.dialog("goSendDialog"))

        page.mDatabind.etEnvelopeNum.setText("1")
        page.mDatabind.etEnvelopeAmount.setText("50")
        page.mDatabind.tvSendRedEnvelope.performClick()
        idleUntil { page.dialog("goSendDialog")?.view != null }
        TestApp.tap(page.dialog("goSendDialog")!!.requireView(), "确定")
        idleUntil { TestApp.topPage(home) === chat }
        assertEquals(450, coins("10001"))

        val envelope = state().getAsJsonArray("coin_envelopes")[0].asJsonObject
        TestApp.callAs("13800000003", "POST", "/shop/v1/coin_red_envelope/open",
            "coin_red_envelope_id" to envelope["id"].asString, "user_speech_txt" to "恭喜发财，大吉大利")
        assertEquals(250, coins("10003"))

        // what the server posted (the card, who took it) shows when the user comes back to the chat
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { TestApp.topPage(home) !is GroupChatFragmentV2 }
        chat = openChat(link)
        val messages = chat.mDatabind.chatLayout.messageLayout
        idleUntil { shown(messages, "恭喜发财大吉大利").isNotEmpty() && shown(messages, "云游者领取了你的红包").isNotEmpty() }
        TestApp.tap(messages, "恭喜发财大吉大利")
        var dlg: CoinRedEnvelopeDlg? = null
        idleUntil { dlg = chat.childFragmentManager.findFragmentByTag("CoinRedEnvelopeDlg") as CoinRedEnvelopeDlg?; dlg?.view != null }
        assertEquals(1, shown(dlg!!.requireView(), "恭喜发财大吉大利").size)

        // a 1.5 s hold on 按住说话 hands the recognizer this hold's recording; it hears nothing, so: retry
        shadowOf(home.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val hold = dlg!!.requireView().findViewById<View>(R.id.iv_voice_red_envelope)
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idleUntil { shown(dlg!!.requireView(), "语音识别失败，请重试").isNotEmpty() }
        assertEquals(AudioRecorder.getInstance().path, QCloudFlashRecognizer.getLastPath())
    }
}
