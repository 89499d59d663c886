package com.galrodex.zaldador.push

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.testing.TestApp.idleUntil
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragmentV2
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The user taps an offline push; the push SDK's broadcast brings the app to the chat's sender. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfflinePushJobTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** The push SDK's local broadcast for a tapped push carrying [ext]. */
    private fun tapPush(ext: String) {
        val tap = Intent("com.tencent.TIMPush.BROADCAST_PUSH_RECEIVER").putExtra(OfflinePushLocalReceiver.EXTRA_EXT, ext)
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(tap)
        idleUntil { true }
    }

    /** The next page of class [cls] that the app started. */
    private fun started(cls: Class<*>): Intent {
        var next: Intent? = null
        idleUntil { next = app.nextStartedActivity; next?.component?.className == cls.name }
        return next!!
    }

    private val ext = """{"entity":{"chatType":1,"sender":"10003","nickname":"云游者"}}"""

    /** Signed in to IM: home opens with the pushed message's sender, and opens the chat with him. */
    @Test
    fun pushOpensHome() {
        TestApp.startHome()
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        while (app.nextStartedActivity != null) Unit
        tapPush(ext)
        val home = started(HomeActivity::class.java)
        assertEquals("10003", (home.getSerializableExtra("IM_OFFLINE_PUSH_KEY") as OfflineMessageBean).sender)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        idleUntil { (TestApp.topPage(activity) as? C2CChatFragment)?.mChatInfo?.id == "10003" }
    }

    /** Not signed in to IM: the welcome page opens first and hands a group's push on to home, which opens its chat; a push without a message opens nothing. */
    @Test
    fun loggedOutGoesThroughWelcome() {
        TestApp.startHome()
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        V2TIMManager.getInstance().logout(null)
        while (app.nextStartedActivity != null) Unit
        tapPush("not a push")
        assertNull(app.nextStartedActivity)

        tapPush("""{"entity":{"chatType":2,"sender":"@TGS#s1_ch1","nickname":"大厅"}}""")
        val welcome = started(WelcomeActivity::class.java)
        while (app.nextStartedActivity != null) Unit
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        val home = started(HomeActivity::class.java)
        assertEquals("大厅", (home.getSerializableExtra("IM_OFFLINE_PUSH_KEY") as OfflineMessageBean).nickname)
        // the group push opens the channel's chat over home
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        idleUntil { (TestApp.topPage(activity) as? GroupChatFragmentV2)?.groupID == "@TGS#s1_ch1" }
    }
}
