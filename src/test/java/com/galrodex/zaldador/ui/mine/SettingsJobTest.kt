/*
 * Robolectric tests open the settings page through home and the mine tab, then drive its subpages
 * and check toasts, IM history, the shadow DownloadManager and a backend snapshot. page() waits
 * for a fragment type on top of home's navigation, and TestApp.pause() between navigations keeps
 * taps outside the app's 500 ms throttle. friendWrote() must run before openSettings(), because it
 * sends a message as another user and logs the IM out before home logs the seed user in. history()
 * turns the IM's callback-based history query into a blocking call.
 */
package com.galrodex.zaldador.ui.mine

import android.app.DownloadManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.mine.feedback.FeedbackFragment
import com.galrodex.zaldador.ui.mine.setting.ClearAllChatHistoryFragment
import com.galrodex.zaldador.ui.server.MessageNotifySettingFragment
import com.galrodex.zaldador.ui.user.ui.ClearCacheDialogFragment
import com.galrodex.zaldador.ui.web.WebSteps.showsServedPage
import com.galrodex.zaldador.widget.dialog.VersionUpdateDlg
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/** Settings (environment, cache, chat history, about/update check, feedback, message notify). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsJobTest {
    private lateinit var home: HomeActivity

    /**
     * Polls until the top page is an instance of type and then casts it; it is also used to
     * confirm a return after a back step.
     */
    private fun <T : Fragment> page(type: Class<T>): T {
        TestApp.idleUntil { type.isInstance(TestApp.topPage(home)) }
        return type.cast(TestApp.topPage(home))!!
    }

    /** Home → mine tab → the gear: the settings page. */
    private fun openSettings(): SettingFragment {
        home = TestApp.startHome()
        home.findViewById<View>(R.id.cl_me).performClick()
        TestApp.idleUntil { home.findViewById<View>(R.id.iv_setting)?.isShown == true }
        TestApp.pause()
        home.findViewById<View>(R.id.iv_setting).performClick()
        return page(SettingFragment::class.java).also { TestApp.pause() } // the app drops a navigation within 500 ms of the last (see TestApp.pause)
    }

    /**
     * Both the cache clear and the chat-history clear confirm through a ClearCacheDialogFragment
     * in the host's child fragment manager; its clear button is the confirmation.
     */
    private fun confirmClear(host: Fragment) {
        TestApp.idleUntil { host.childFragmentManager.findFragmentByTag("ClearCacheDialogFragment") != null }
        (host.childFragmentManager.findFragmentByTag("ClearCacheDialogFragment") as ClearCacheDialogFragment).mBinding.txtClear.performClick()
    }

    /** A friend wrote to the seed user while the app was closed. */
    private fun friendWrote() {
        // The message is sent as 10003 to the seed user 10001; the logout that follows leaves the
        // seed user's later login to pick it up.
        TestApp.imSendAs("10003", V2TIMManager.getMessageManager().createTextMessage("在吗"), toUser = "10001")
        V2TIMManager.getInstance().logout(null)
    }

    /**
     * Asks for up to 20 C2C messages with no start message and polls until the callback fires; an
     * error is reported as an empty list.
     */
    private fun history(user: String): List<V2TIMMessage> {
        var list: List<V2TIMMessage>? = null
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(user, 20, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { list = t }
            override fun onError(code: Int, desc: String?) { list = emptyList() }
        })
        TestApp.idleUntil { list != null }
        return list!!
    }

    /** The tester's environment, cache and chat history cleared, about with its update check, notify settings. */
    @Test
    fun settingsPages() {
        friendWrote()
        val settings = openSettings()
        // The environment label reads 本机 on this test setup.
        assertEquals("当前环境：本机", settings.mDatabind.tvCurrentEnvironment.text.toString())
        val root = settings.requireView() as ViewGroup
        // the environment's address page
        TestApp.tap(root, "环境地址")
        // The environment address page is expected to load from the backend's base URL.
        showsServedPage(home, TestApp.backend.baseUrl() + "/h5/address.html")
        home.onBackPressedDispatcher.onBackPressed()
        page(SettingFragment::class.java).also { TestApp.pause() }

        TestApp.tap(root, "通用设置")
        val common = page(CommonSettingFragment::class.java)
        TestApp.tap(common.requireView(), "清除全部缓存")
        confirmClear(common)
        TestApp.idleUntil { TestApp.toast() == "缓存已清除" }

        // the friend's message is in the history; clearing all chat history drops it
        assertEquals(1, history("10003").size)
        TestApp.tap(common.requireView(), "清空全部聊天记录")
        val clear = page(ClearAllChatHistoryFragment::class.java)
        // The same "缓存已清除" toast was already shown by the cache clear, so toasts are reset so that
        // the wait below sees only the new one.
        ShadowToast.reset()
        // The text appears more than once on this page; the last match is the control that is
        // tapped.
        TestApp.shown(clear.requireView(), "清空全部聊天记录").last().performClick()
        confirmClear(clear)
        TestApp.idleUntil { TestApp.toast() == "缓存已清除" }
        assertTrue(history("10003").isEmpty())
        TestApp.pause()
        clear.mDatabind.titleLayout.ivTitleBack.performClick()
        page(CommonSettingFragment::class.java).mDatabind.titleBar.ivTitleBack.performClick()
        page(SettingFragment::class.java)

        TestApp.tap(root, "关于我们")
        val about = page(AboutFragment::class.java)
        // The about page shows the app name with version 1.0.0.
        assertEquals("梦游社 V1.0.0", about.mDatabind.tvVersion.text.toString())
        TestApp.tap(about.requireView(), "检查更新")
        // By default the server reports no newer version.
        TestApp.idleUntil { TestApp.toast() == "已是最新版本" }
        // a newer version on the server: the prompt, and its update queues the server's download
        TestApp.backend.setNewestVersion("1.2.0")
        TestApp.tap(about.requireView(), "检查更新")
        var prompt: VersionUpdateDlg? = null
        // Polls for the "upgradeDlg" fragment until its view exists.
        TestApp.idleUntil { prompt = about.childFragmentManager.findFragmentByTag("upgradeDlg") as? VersionUpdateDlg; prompt?.view != null }
        assertEquals("发现新版本", prompt!!.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        prompt!!.requireView().findViewById<View>(R.id.tv_update).performClick()
        val downloads = shadowOf(home.getSystemService(DownloadManager::class.java))
        TestApp.idleUntil { downloads.requestCount == 1 }
        // The update queues exactly one download request, for the server's download page.
        assertEquals(TestApp.backend.baseUrl() + "/h5/download.html", shadowOf(downloads.getRequest(0)).uri.toString())
        // the privacy policy, on the chosen environment's host
        TestApp.pause()
        TestApp.tap(about.requireView(), "隐私政策")
        showsServedPage(home, TestApp.backend.baseUrl() + "/h5/agreement/privacy.html")

        TestApp.pause()
        // Opens the notify settings for circle s1 directly rather than through the UI.
        MessageNotifySettingFragment.navigateToSettings(home, "s1")
        val notify = page(MessageNotifySettingFragment::class.java)
        // The description is read only after the page has loaded its notify bean.
        TestApp.idleUntil { notify.mNotifyBean != null }
        assertEquals("接收所有消息提醒", notify.mDatabind.tvPhoneNotifyDes.text.toString())
        // the circle's notify level changed to "@me only": the page and the server keep it
        notify.mDatabind.llSetServerNotify.performClick()
        var sheet: DialogFragment? = null
        TestApp.idleUntil { sheet = notify.childFragmentManager.findFragmentByTag("ChannelMessageNotifySettingDialogFragment") as? DialogFragment; sheet?.view != null }
        sheet!!.requireView().findViewById<View>(R.id.tv_just_at_me).performClick()
        TestApp.idleUntil { notify.mDatabind.tvPhoneNotifyDes.text.toString() == "仅接收@我的消息提醒" }
        val circle = TestApp.backend.state().snapshot().getAsJsonArray("circles").map { it as JsonObject }.first { it["id"].asString == "s1" }
        // The circle stores level 2 for user 10001 under msg_notify, the value the "@me only"
        // choice is expected to save.
        assertEquals(2, circle.getAsJsonObject("msg_notify")["10001"].asInt)
    }

    /**
     * Returns an empty list when the snapshot has no "feedbacks" array.
     */
    private fun feedbacks() = TestApp.backend.state().snapshot().getAsJsonArray("feedbacks")?.map { it as JsonObject } ?: emptyList()

    /** Feedback: an empty text is refused with the server's message; a text with a contact is kept. */
    @Test
    fun feedback() {
        val root = openSettings().requireView()
        TestApp.tap(root, "意见反馈")
        val f = page(FeedbackFragment::class.java)
        TestApp.tap(f.requireView(), "提交")
        // The refusal message comes from the server, and nothing is stored.
        TestApp.idleUntil { TestApp.toast() == "请填写反馈内容" }
        assertTrue(feedbacks().isEmpty())

        f.mDatabind.etContent.setText("闪退了")
        f.mDatabind.etContact.setText("qq 123")
        TestApp.tap(f.requireView(), "提交")
        TestApp.idleUntil { f.mDatabind.clSuccess.visibility == View.VISIBLE }
        // single() fails unless exactly one feedback was stored.
        val kept = feedbacks().single()
        assertEquals("闪退了", kept["content"].asString)
        assertEquals("qq 123", kept["contact"].asString)
    }
}
