/*
 * Test in which a stranger's text opens a private chat and a picture from the gallery is sent back
 * as an IM image message. The gallery picker is driven by calling its registered result listener
 * with a LocalMedia built from a temporary file. The test then polls the latest C2C history entry
 * until it is an image, and checks its sender and its file size.
 */
package com.galrodex.zaldador.util.qcloud

import android.Manifest
import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.testing.TestApp.clickText
import com.galrodex.zaldador.testing.TestApp.idleUntil
import com.galrodex.zaldador.testing.TestApp.shown
import com.galrodex.zaldador.ui.message.privateLetter.StrangeChatListFragment
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** A picture picked from the gallery goes into a private chat as an IM image message. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatPictureJobTest {
    /**
     * Waits until the text shows, then sleeps 550 ms of real time, past the 500 ms within which
     * the app drops a second navigation, so that this tap counts.
     */
    private fun tapRow(root: View, text: String) {
        idleUntil { shown(root, text).isNotEmpty() }
        Thread.sleep(550)
        TestApp.tap(root, text)
    }

    @Test
    fun pickedPictureIsSent() {
        val home = TestApp.startHome()
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        // User 10003 writes to 10001; the picture later has 10001 as its sender, so 10001 is the
        // account home is logged in as.
        TestApp.imSendAs("10003", V2TIMManager.getMessageManager().createTextMessage("发张截图看看"), toUser = "10001")
        home.findViewById<View>(R.id.cl_message).performClick()
        tapRow(home.window.decorView, "陌生人消息")
        idleUntil { TestApp.topPage(home) is StrangeChatListFragment }
        tapRow(TestApp.topPage(home)!!.requireView(), "发张截图看看")
        idleUntil { TestApp.topPage(home) is C2CChatFragment }
        val input = (TestApp.topPage(home) as C2CChatFragment).mDatabind.chatLayout.inputLayout

        // the user allows the gallery, picks a picture there (the system picker's part)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Keeps tapping "+" until the "图片" option appears in the input layout.
        idleUntil { shown(input, "图片").isNotEmpty() || run { clickText(input, "+"); false } }
        TestApp.tap(input, "图片")
        // The result listener exists only once the picker has been opened, so waiting for it also
        // waits for the tap on "图片" to take effect.
        idleUntil { SelectorProviders.getInstance().selectorConfig?.onResultCallListener != null }
        // A three-byte file, matching the size = 3 set on the media.
        val picture = File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val media = LocalMedia.generateLocalMedia(picture.path, "image/png").apply { realPath = picture.path; width = 64; height = 64; size = 3 }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))

        val last = ArrayList<V2TIMMessage>()
        // Asks for the newest message (count 1) on each pass; the callback may arrive later, so
        // the check reads whatever the last answer stored.
        idleUntil {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList("10003", 1, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>) { last.clear(); last.addAll(list) }
                override fun onError(code: Int, desc: String?) {}
            })
            last.firstOrNull()?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
        }
        assertEquals("10001", last[0].sender)
        // Compares the byte count of the stored image with the 3 bytes written, not its contents.
        assertEquals(picture.readBytes().size, File(last[0].imageElem.path).readBytes().size)
    }
}
