/*
 * Checks the privacy gate. With consent not yet given, Welcome shows the fragment tagged
 * "agreementDialog" and the ad SDK stays unstarted. Tapping tv_right in that dialog stores
 * consent, starts the SDK and lets the app move on. privacyDialog() waits for the tag to appear
 * and then casts the fragment. startedActivity() keeps checking the application's shadow for the
 * next started intent.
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

/** The SDKs wait for the privacy consent; agreeing starts them and the app goes on. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrivacyConsentTest {
    private fun startedActivity(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        TestApp.idleUntil { next = app.nextStartedActivity; next != null }
        return next!!
    }

    private fun privacyDialog(welcome: WelcomeActivity): UserPrivacyProtocolDialogFragment {
        // The lookup is repeated because the dialog may appear after setup returns; the cast below
        // throws if another fragment type holds the tag.
        TestApp.idleUntil { welcome.supportFragmentManager.findFragmentByTag("agreementDialog") != null }
        return welcome.supportFragmentManager.findFragmentByTag("agreementDialog") as UserPrivacyProtocolDialogFragment
    }


    /** The SDKs wait for consent; agreeing starts them and goes on past the splash. */
    @Test
    fun agreeingToPrivacyStartsTheSdksAndGoesOn() {
        TestApp.prepare(privacyAgreed = false)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = privacyDialog(welcome)
        // Before consent the shared ad instance must not be started.
        assertFalse(WindMillAd.sharedAds().isStarted)

        // requireView throws if the dialog has no view yet.
        dialog.requireView().findViewById<View>(R.id.tv_right).performClick()

        // Checked with no wait after the click, so the click must store consent and start the SDK
        // synchronously.
        assertTrue(CacheUtil.isPrivacyAgreed())
        assertTrue(WindMillAd.sharedAds().isStarted)
        // a visitor who has picked no circles yet is asked to pick them
        assertEquals(SelectGameCircleActivity::class.java.name, startedActivity().component!!.className)
    }
}
