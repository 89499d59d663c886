/*
 * Checks that a link opened while Home runs moves Home's navigation. Welcome, with a saved login,
 * starts Home, and the test builds Home from that intent. It waits for Home's NavController to
 * have a destination. It then builds SchemeActivity with an ACTION_VIEW intent for the link and
 * waits until Home's current destination is personalPageFragment.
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

/** Links. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SchemeLinkTest {
    private fun startedActivity(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so this is Welcome's start of Home.
        TestApp.idleUntil { next = app.nextStartedActivity; next != null }
        return next!!
    }


    /** A link opened while the app runs reaches the page it names. */
    @Test
    fun linkOpensPersonalPage() {
        TestApp.prepare()
        TestApp.saveLogin()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val home = Robolectric.buildActivity(HomeActivity::class.java, startedActivity()).setup().get()
        val nav = (home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).navController
        // Waiting here means the final check runs against a graph that has already loaded.
        TestApp.idleUntil { nav.currentDestination != null }

        // The test expects this link, with its type and user_id query values, to land on
        // personalPageFragment.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("fenberex://page?type=11&user_id=10003"))
        // Home is not rebuilt, so the navigation must reach the NavController of the Home already
        // running.
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()

        TestApp.idleUntil { nav.currentDestination?.id == R.id.personalPageFragment }
    }
}
