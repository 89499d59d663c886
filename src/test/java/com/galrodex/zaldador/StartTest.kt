/*
 * Robolectric tests that start WelcomeActivity against the local test backend and check where the
 * entry screen leads. Each test first calls TestApp.prepare, which resets the backend and the
 * app's saved settings and sets the privacy flag. It then builds WelcomeActivity and runs the main
 * looper with TestApp.idleUntil until a started intent or a dialog appears. startedActivity and
 * privacyDialog wrap those waits.
 */
package com.galrodex.zaldador

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.SchemeActivity
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.loginRegister.SelectGameCircleActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.ChannelHelper
import com.galrodex.zaldador.widget.dialog.UserPrivacyProtocolDialogFragment
import com.velrilio.sdk.WindMillAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The privacy agreement and where the entry screen goes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    /**
     * nextStartedActivity removes the intent it returns from the shadow application's queue, so
     * each call yields the next started screen. If none starts within idleUntil's 30 s, its check
     * throws.
     */
    private fun startedActivity(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        TestApp.idleUntil { next = app.nextStartedActivity; next != null }
        return next!!
    }

    /**
     * The dialog is added after setup returns, so the lookup waits until the "agreementDialog" tag
     * is present; casting a null result would throw.
     */
    private fun privacyDialog(welcome: WelcomeActivity): UserPrivacyProtocolDialogFragment {
        TestApp.idleUntil { welcome.supportFragmentManager.findFragmentByTag("agreementDialog") != null }
        return welcome.supportFragmentManager.findFragmentByTag("agreementDialog") as UserPrivacyProtocolDialogFragment
    }


    @Test
    fun decliningPrivacyEndsTheEntryScreen() {
        TestApp.prepare(privacyAgreed = false)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // tv_left is the dialog button this test taps to decline.
        privacyDialog(welcome).requireView().findViewById<View>(R.id.tv_left).performClick()
        TestApp.idleUntil { welcome.isFinishing }
        assertFalse(CacheUtil.isPrivacyAgreed())
        // Null means the declined entry screen started no further screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }


    @Test
    fun savedLoginOpensHome() {
        TestApp.prepare()
        TestApp.saveLogin()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // With the login from saveLogin in the store, Welcome goes straight to HomeActivity.
        assertEquals(HomeActivity::class.java.name, startedActivity().component!!.className)
    }

    /** A new visitor whose visitor-token request fails (an old channel's calls answer 456) still leaves the entry screen. */
    @Test
    fun failedVisitorTokenStillLeavesTheEntryScreen() {
        TestApp.prepare()
        // Marks this build's own channel as incompatible, so the backend answers its calls with
        // 456.
        TestApp.backend.setIncompatibleChannels(ChannelHelper.getChannel(RuntimeEnvironment.getApplication()))
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        assertEquals(SelectGameCircleActivity::class.java.name, startedActivity().component!!.className)
    }
}
