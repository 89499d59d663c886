package com.galrodex.zaldador.ui.mine

import androidx.fragment.app.Fragment
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.loginRegister.LoginSteps
import org.robolectric.Robolectric

/** The seed user's way from the program's start to the mine tab's pages. */
object MineSteps {
    /** Home with the seed user's saved login, as Welcome opens it. */
    fun home(): HomeActivity {
        LoginSteps.freshStart()
        TestApp.saveLogin()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        return Robolectric.buildActivity(HomeActivity::class.java, LoginSteps.next(HomeActivity::class.java)).setup().get()
    }

    /** The mine tab, picked on the home bar. */
    fun mine(home: HomeActivity = home()): MineFragment {
        home.findViewById<android.view.View>(R.id.cl_me).performClick()
        return waitFor(home) { main -> main.childFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull() }
    }

    /** The page on top of home's navigation, once it is a [T] with its view. */
    inline fun <reified T : Fragment> page(home: HomeActivity): T = waitFor(home) { it as? T }

    /**
     * Waits for the page; then, as a user looks at it before the next tap, lets the 500 ms of wall-clock
     * time pass that the app keeps between two navigations (its throttle reads System.currentTimeMillis).
     */
    fun <T : Fragment> waitFor(home: HomeActivity, pick: (Fragment) -> T?): T {
        var found: T? = null
        TestApp.idleUntil {
            val top = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.fragments.lastOrNull()
            found = top?.let(pick)
            found?.view != null && found!!.isResumed
        }
        Thread.sleep(510)
        return found!!
    }
}
