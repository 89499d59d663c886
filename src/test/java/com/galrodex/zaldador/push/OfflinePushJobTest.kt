package com.galrodex.zaldador.push

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.testing.TestApp.idleUntil
import com.galrodex.zaldador.ui.WelcomeActivity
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

/** J39: the user taps an offline push; the push SDK's broadcast brings the app to the chat's sender. */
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

    /** Signed in to IM: home opens with the pushed message's sender. */
    @Test
    fun pushOpensHome() {
        TestApp.startHome()
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        while (app.nextStartedActivity != null) Unit
        tapPush(ext)
        val home = started(HomeActivity::class.java)
        assertEquals("10003", (home.getSerializableExtra("IM_OFFLINE_PUSH_KEY") as OfflineMessageBean).sender)
    }

    /** Not signed in to IM: the welcome page opens first and hands the push on to home; a push without a message opens nothing. */
    @Test
    fun loggedOutGoesThroughWelcome() {
        TestApp.startHome()
        idleUntil { V2TIMManager.getInstance().loginUser != null }
        V2TIMManager.getInstance().logout(null)
        while (app.nextStartedActivity != null) Unit
        tapPush("not a push")
        assertNull(app.nextStartedActivity)

        tapPush(ext)
        val welcome = started(WelcomeActivity::class.java)
        while (app.nextStartedActivity != null) Unit
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        val home = started(HomeActivity::class.java)
        assertEquals("云游者", (home.getSerializableExtra("IM_OFFLINE_PUSH_KEY") as OfflineMessageBean).nickname)
    }
}
