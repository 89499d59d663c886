package com.galrodex.zaldador

import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    @Test
    fun firstStartShowsPrivacyAgreement() {
        TestApp.prepare(privacyAgreed = false)
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        TestApp.idleUntil { true }
        val a = controller.get()
        println("ACTIVITY " + a + " fragments=" + a.supportFragmentManager.fragments)
    }
}
