package com.galrodex.zaldador.network

import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.server.ChannelUpgradeDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.ChannelHelper
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NetworkJobTest {
    /** Without a saved login (visitor token), or before privacy consent (no token header), a user-only call is refused. */
    @Test
    fun userOnlyCallFailsWithoutSavedToken() {
        TestApp.prepare()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        assertEquals(401, runBlocking { getApiService().getUserBaseInfo() }.code)
        TestApp.saveLogin()
        CacheUtil.setPrivacyAgreed(false)
        assertEquals(401, runBlocking { getApiService().getUserBaseInfo() }.code)
    }

    /** During maintenance the app's first calls answer 599 and the maintenance dialog shows the server's message. */
    @Test
    fun maintenanceReplyShowsMaintenanceDialog() {
        TestApp.prepare()
        TestApp.backend.setMaintenance("服务器维护中，请稍后再来")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        var dialog: CommonButtonDlg? = null
        TestApp.idleUntil { dialog = welcome.supportFragmentManager.findFragmentByTag("deleteDialog") as CommonButtonDlg?; dialog?.view != null }
        assertEquals("服务器维护中，请稍后再来", dialog!!.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
    }

    /** A channel the server no longer serves: its calls answer 456 and the upgrade dialog offers the new version's download. */
    @Test
    fun incompatibleChannelOffersTheUpgrade() {
        TestApp.prepare()
        TestApp.saveLogin()
        TestApp.backend.setIncompatibleChannels(ChannelHelper.getChannel(RuntimeEnvironment.getApplication()))
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        TestApp.idleUntil { ShadowDialog.getLatestDialog() is ChannelUpgradeDialog }
        assertEquals(TestApp.backend.baseUrl() + "/h5/download.html", (ShadowDialog.getLatestDialog() as ChannelUpgradeDialog).url)
    }
}
