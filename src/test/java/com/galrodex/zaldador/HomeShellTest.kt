/*
 * Drives the home shell under Robolectric. Welcome, with a saved login, starts Home, and the test
 * builds Home from the intent Welcome started. It then follows the main ViewPager2 as the discover
 * item and MineSteps switch pages. It waits for the mine screen's avatar and its first four menu
 * icons, then checks the pinned conversation ids. startedActivity() keeps checking the
 * application's shadow until an activity start is recorded and returns that intent.
 */
package com.galrodex.zaldador

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.galrodex.imkit.DodConversationKit
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.SchemeActivity
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.mine.MineSteps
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

/** The home shell. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeShellTest {
    private fun startedActivity(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // nextStartedActivity removes what it returns, so each call hands over a start not seen
        // before.
        TestApp.idleUntil { next = app.nextStartedActivity; next != null }
        return next!!
    }


    /** Home shows MainFragment and its bottom bar, which switches the tab pages; the joined circles' game-partner bots are pinned. */
    @Test
    fun homeBarSwitchesTabs() {
        // The singleton's pins are cleared first, so the last check sees only what this run pins.
        DodConversationKit.getInstance().pinnedIds = arrayListOf()
        TestApp.prepare()
        TestApp.saveLogin()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val home = Robolectric.buildActivity(HomeActivity::class.java, startedActivity()).setup().get()
        val pager = home.findViewById<ViewPager2>(R.id.mainViewpager)
        // currentItem is read only once the adapter is set.
        TestApp.idleUntil { pager.adapter != null }
        assertEquals(0, pager.currentItem)
        TestApp.idleUntil { home.findViewById<View>(R.id.cl_loading).visibility == View.GONE } // the circle page has loaded

        // Tapping cl_discover is expected to move the pager to index 1.
        home.findViewById<View>(R.id.cl_discover).performClick()
        TestApp.idleUntil { pager.currentItem == 1 }
        val mine = MineSteps.mine(home)
        // After MineSteps.mine, the pager is expected at index 4.
        TestApp.idleUntil { pager.currentItem == 4 }
        TestApp.idleUntil { mine.mDatabind.sivAvatar.drawable != null } // the user's avatar
        // findViewHolderForAdapterPosition gives null until a row is bound, and the safe calls
        // keep the check false until then.
        TestApp.idleUntil { (0..3).all { mine.mDatabind.rlvMenu.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<ImageView>(R.id.iv_menu_icon)?.drawable != null } } // the menus' icons
        // List equality compares elements in order, so exactly this one id must be pinned.
        TestApp.idleUntil { DodConversationKit.getInstance().pinnedIds == arrayListOf("system_game_partner_s2_bot") }
    }
}
