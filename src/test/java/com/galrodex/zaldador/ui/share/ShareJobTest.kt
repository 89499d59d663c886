package com.galrodex.zaldador.ui.share

import android.content.ContentUris
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.share.ui.DynamicSharePhrasesMemberActivity
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.ui.share.ui.SharePhrasesFragment
import com.galrodex.zaldador.ui.share.ui.SharePictureDialog
import com.galrodex.zaldador.ui.web.WebFragment
import com.galrodex.zaldador.ui.web.WebSteps
import com.galrodex.zaldador.ui.web.WebSteps.answerFromPage
import com.galrodex.zaldador.ui.web.WebSteps.callFromPage
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.ByteArrayOutputStream
import java.util.concurrent.CompletableFuture

/** The H5 page's card shared to a friend through IM and to WeChat (the Umeng stand-in records it). Native graphics, as the start command draws, so a saved picture is decoded for real. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareJobTest {
    private lateinit var home: HomeActivity
    private lateinit var web: WebFragment
    private var calls = 0
    private val url get() = TestApp.backend.baseUrl() + "/h5/task.html"

    /** The page's "分享给好友" button: shareWebCard to contacts and outside apps; the app's share sheet. */
    private fun shareFromPage(types: String = "[1,3]", contentType: Int = 0, pic: Boolean = false): View {
        web.mDatabind.webView.callFromPage("shareWebCard", """{"title":"任务中心","content":"每天签到领金币","shareUrl":"$url",""" +
            """"shareTypes":$types,"contentType":$contentType,"isSharePic":$pic}""", "s${++calls}")
        var sheet: ShareBottomDialog? = null
        TestApp.idleUntil {
            sheet = web.childFragmentManager.findFragmentByTag("webShare") as? ShareBottomDialog
            sheet?.view?.isShown == true
        }
        return sheet!!.requireView()
    }

    private fun installWeChat() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
    }

    private fun history(user: String): List<V2TIMMessage> {
        var list: List<V2TIMMessage>? = null
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(user, 20, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { list = t }
            override fun onError(code: Int, desc: String?) { list = emptyList() }
        })
        TestApp.idleUntil { list != null }
        return list!!
    }

    /** The app opened on the page; [friendWrote]: a friend wrote while the app was closed (a recent chat). */
    private fun start(friendWrote: Boolean = false) {
        if (friendWrote) {
            TestApp.imSendAs("10003", V2TIMManager.getMessageManager().createTextMessage("在吗"), toUser = "10001")
            V2TIMManager.getInstance().logout(null)
        }
        home = TestApp.startHome()
        web = WebSteps.openTaskPage(home)
    }

    /** A recent chat partner gets the card as an IM message; WeChat gets the page's link; the page hears of both. */
    @Test
    fun cardToFriendAndWeChat() {
        start(friendWrote = true)
        var sheet = shareFromPage()
        // the recent chat with the friend (10003) is offered first
        val contacts = sheet.findViewById<RecyclerView>(R.id.rlvContacts)
        TestApp.idleUntil { contacts.findViewHolderForAdapterPosition(0) != null }
        contacts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestApp.idleUntil { TestApp.toast() == "分享成功" }
        val card = String(history("10003").first().customElem.data)
        assertTrue(card, card.contains("web_card") && card.contains("任务中心"))
        assertTrue(shadowOf(web.mDatabind.webView).lastEvaluatedJavascript.contains("onShared"))

        installWeChat()
        val before = ShareAction.getSharedActions().size
        sheet = shareFromPage()
        TestApp.clickText(sheet.findViewById(R.id.rlvShare), "微信好友")
        TestApp.idleUntil { ShareAction.getSharedActions().size > before }
        val shared = ShareAction.getSharedActions().last()
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform)
        assertEquals(url, (shared.media as UMWeb).url)
        assertEquals("任务中心", (shared.media as UMWeb).title)
        TestApp.idleUntil { TestApp.backend.state().snapshot().getAsJsonArray("shares")?.any { it.asJsonObject["share_type"].asInt == 1 } == true }
    }

    /** The card with a phrase to a channel of the user's circle: the channel's chat gets both. */
    @Test
    fun cardWithPhraseToChannel() {
        start()
        val tree = shareFromPage("[2]", contentType = 1).findViewById<RecyclerView>(R.id.rv_circle_channel)
        TestApp.idleUntil { TestApp.shown(tree, "星海远征").isNotEmpty() }
        TestApp.clickText(tree, "星海远征")
        TestApp.idleUntil { TestApp.shown(tree, "组队开黑").isNotEmpty() }
        TestApp.clickText(tree, "大厅")
        var phrases: SharePhrasesFragment? = null
        TestApp.idleUntil { phrases = find(web); phrases?.view?.isShown == true }
        phrases!!.mDatabind.etInput.setText("快来做任务")
        phrases!!.mDatabind.tvSendNow.performClick()
        TestApp.idleUntil { TestApp.toast() == "分享成功" }
        var list: List<V2TIMMessage>? = null
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("@TGS#s1_ch1", 20, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { list = t }
            override fun onError(code: Int, desc: String?) {}
        })
        TestApp.idleUntil { list != null }
        assertTrue(list!!.any { it.customElem != null && String(it.customElem.data).contains("任务中心") })
        assertTrue(list!!.any { it.textElem?.text == "快来做任务" })
    }

    /** The sheet's 好友 entry opens the friend picker, which lists the recent chat under 当前聊天. */
    @Test
    fun friendPickerShowsRecentChat() {
        start(friendWrote = true)
        val sheet = shareFromPage()
        val contacts = sheet.findViewById<RecyclerView>(R.id.rlvContacts)
        TestApp.idleUntil { contacts.findViewHolderForAdapterPosition(0) != null }
        TestApp.clickText(sheet.findViewById(R.id.rlvShare), "好友")
        val picker = Robolectric.buildActivity(DynamicSharePhrasesMemberActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        TestApp.idleUntil { TestApp.shown(picker.window.decorView, "当前聊天").isNotEmpty() }
    }

    private fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }

    private inline fun <reified T : Fragment> find(root: Fragment): T? = all(root).filterIsInstance<T>().firstOrNull()

    /** No WeChat or QQ on the phone: the sheet says so and nothing is shared. */
    @Test
    fun noWeChatNoQq() {
        start()
        val before = ShareAction.getSharedActions().size
        val share = shareFromPage().findViewById<View>(R.id.rlvShare)
        TestApp.clickText(share, "微信好友")
        TestApp.idleUntil { TestApp.toast() == "未安装微信" }
        TestApp.clickText(share, "QQ好友")
        TestApp.idleUntil { TestApp.toast() == "未安装QQ" }
        assertEquals(before, ShareAction.getSharedActions().size)
    }

    /** Share a picture: the page makes it on the app's ask; 保存图片 saves it to the gallery; QQ gets it (the Umeng stand-in records it). */
    @Test
    fun pictureToQq() {
        start()
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        TestApp.clickText(shareFromPage(pic = true).findViewById(R.id.rlvShare), "生成图片")
        val pic = TestApp.backend.baseUrl() + "/h5/share_750_1334.png"
        web.mDatabind.webView.answerFromPage("getSharePictureUrl", """{"data":"{\"pictureUrl\":\"$pic\"}"}""")
        var dialog: SharePictureDialog? = null
        TestApp.idleUntil { dialog = web.childFragmentManager.findFragmentByTag("share_picture") as? SharePictureDialog; dialog?.view?.isShown == true }
        // the sheet previews the page's picture
        TestApp.idleUntil { dialog!!.requireView().findViewById<android.widget.ImageView>(R.id.iv_share_picture).drawable != null }
        // 保存图片 puts the picture into the phone's gallery (MediaStore's first new image)
        val saved = CompletableFuture<ByteArray>()
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1),
            object : ByteArrayOutputStream() { override fun close() { saved.complete(toByteArray()) } })
        dialog!!.requireView().findViewById<View>(R.id.tv_share_save_picture).performClick()
        TestApp.idleUntil { saved.isDone }
        assertEquals(750, saved.get().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.width)
        val before = ShareAction.getSharedActions().size
        dialog!!.requireView().findViewById<View>(R.id.tv_share_qq).performClick()
        TestApp.idleUntil { ShareAction.getSharedActions().size > before }
        assertEquals(SHARE_MEDIA.QQ, ShareAction.getSharedActions().last().platform)
        assertEquals(pic, (ShareAction.getSharedActions().last().media as UMImage).imageUrl)
    }
}
