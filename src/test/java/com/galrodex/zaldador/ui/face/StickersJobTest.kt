/*
 * Walks the sticker flow through the message tab. A stranger's image is kept as a sticker through
 * its long-press menu and later sent from the chat's face panel. Results are checked in the
 * backend snapshot and in the IM SDK's message history. Views are found either by their shown text
 * or by a depth-first search of the view tree, and every wait goes through idleUntil. The sender
 * 10003 and the user 10001 stay fixed throughout.
 */
package com.galrodex.zaldador.ui.face

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.testing.TestApp.clickText
import com.galrodex.zaldador.testing.TestApp.idleUntil
import com.galrodex.zaldador.testing.TestApp.shown
import com.galrodex.zaldador.ui.face.ui.MyFaceListActivity
import com.galrodex.zaldador.ui.message.privateLetter.StrangeChatListFragment
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.zaldador.utilslib.DodConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** The app's sticker pack; the user keeps a friend's picture as his own sticker and sends it from the face panel, whose add tile opens his sticker page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StickersJobTest {
    /**
     * Waits until the text is shown, then sleeps 550 ms before tapping, the same delay
     * FeedSteps.tap uses to get past the navigation throttle.
     */
    private fun tapRow(root: View, text: String) {
        idleUntil { shown(root, text).isNotEmpty() }
        Thread.sleep(550)
        TestApp.tap(root, text)
    }

    /**
     * Depth-first search: returns the view itself if it matches, otherwise the first match among
     * its children in child order. Returns null when nothing matches or when the view is not a
     * ViewGroup.
     */
    private fun find(v: View, pick: (View) -> Boolean): View? =
        if (pick(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), pick) } }

    /**
     * Reads a fresh backend snapshot on every call. first throws if user 10001 is missing, and the
     * emojis array may be null, which is why callers check it before calling size.
     */
    private fun myEmojis() = TestApp.backend.state().snapshot().getAsJsonArray("users").map { it.asJsonObject }
        .first { it.get("id").asString == "10001" }.getAsJsonArray("emojis")

    @Test
    fun collectAndSendSticker() {
        val home = TestApp.startHome()
        // The messages are injected only after the IM SDK reports a logged-in user.
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        // Three bytes are enough to give the image message a real file to point to. The kept
        // sticker's url is later compared with this file's URI.
        val picture = File.createTempFile("cat", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        TestApp.imSendAs("10003", V2TIMManager.getMessageManager().createTextMessage("看这只猫"), toUser = "10001")
        TestApp.imSendAs("10003", V2TIMManager.getMessageManager().createImageMessage(picture.path), toUser = "10001")
        home.findViewById<View>(R.id.cl_message).performClick()
        tapRow(home.window.decorView, "陌生人消息")
        idleUntil { TestApp.topPage(home) is StrangeChatListFragment }
        // Tapping the stranger's row, named 云游者, opens the C2C chat holding both messages.
        tapRow(TestApp.topPage(home)!!.requireView(), "云游者")
        idleUntil { TestApp.topPage(home) is C2CChatFragment }
        val chat = TestApp.topPage(home) as C2CChatFragment
        val messages = chat.mDatabind.chatLayout.messageLayout
        idleUntil { shown(messages, "看这只猫").isNotEmpty() }
        // the app's own sticker pack comes with the chat
        idleUntil { DodConfig.getFaceBean()?.item_list?.map { it.desc } == listOf("官方表情") }

        // long press on the picture: "收藏表情" keeps it among the user's stickers
        var image: View? = null
        idleUntil {
            // The image message is the last row because it was sent after the text.
            val row = messages.getChildAt(messages.childCount - 1)
            // A shown ImageView that is not long-clickable is the picture itself. The long-press
            // handler sits on an ancestor, which the next step finds.
            image = row?.let { r -> find(r) { it is ImageView && it.isShown && !it.isLongClickable } }
            image != null
        }
        // Climbs the parent chain to the first long-clickable view, which owns the long-press
        // menu.
        while (!image!!.isLongClickable) image = image!!.parent as View
        image!!.performLongClick()
        // clickText returns whether it found and clicked 收藏表情 in the latest popup's content.
        assertTrue(clickText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "收藏表情"))
        // The kept picture must be the user's only emoji.
        idleUntil { myEmojis() != null && myEmojis().size() == 1 }
        val url = myEmojis()[0].asJsonObject.get("emoji_url").asString
        // The stored emoji_url must equal the temp file's file URI.
        assertEquals(picture.toURI().toString(), url)

        // back in the chat later, the face panel shows it; a tap sends it to the friend
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil { TestApp.topPage(home) is StrangeChatListFragment }
        tapRow(TestApp.topPage(home)!!.requireView(), "云游者")
        // A new C2CChatFragment instance is required, not the one closed earlier, so the face
        // panel is read from a freshly opened chat.
        idleUntil { TestApp.topPage(home) is C2CChatFragment && TestApp.topPage(home) !== chat }
        val input = (TestApp.topPage(home) as C2CChatFragment).mDatabind.chatLayout.inputLayout
        // A short real-time sleep followed by one idle pass lets time-based work run before the
        // face panel is opened.
        Thread.sleep(300)
        idleUntil { true }
        clickText(input, "☺")
        // A face tile is a shown ImageView with a click listener whose parent is a GridLayout.
        val tile = { v: View -> v is ImageView && v.isShown && v.hasOnClickListeners() && v.parent is android.widget.GridLayout }
        var add: View? = null
        idleUntil { add = find(input, tile); add != null }
        // the first tile is "add": it opens the user's sticker page; the next is the kept sticker
        add!!.performClick()
        // The add tile must start MyFaceListActivity, which is checked through Robolectric's
        // record of started activities.
        assertEquals(MyFaceListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        val sticker = find(input) { tile(it) && it != add }
        sticker!!.performClick()
        val last = ArrayList<V2TIMMessage>()
        idleUntil {
            // History with 10003 is fetched with a count of 1, so last holds at most the newest
            // message. The query repeats on every poll until that message is a face element.
            V2TIMManager.getMessageManager().getC2CHistoryMessageList("10003", 1, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>) { last.clear(); last.addAll(list) }
                override fun onError(code: Int, desc: String?) {}
            })
            last.firstOrNull()?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_FACE
        }
        // The face element's data bytes must hold the kept sticker's url.
        assertEquals(url, String(last[0].faceElem.data))
    }
}
