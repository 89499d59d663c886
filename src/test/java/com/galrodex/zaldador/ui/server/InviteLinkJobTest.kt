package com.galrodex.zaldador.ui.server

import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.circle.CircleSteps.dialog
import com.galrodex.zaldador.ui.circle.CircleSteps.row
import com.galrodex.zaldador.ui.circle.CircleSteps.serverHome
import com.galrodex.zaldador.ui.circle.CircleSteps.waitText
import com.galrodex.zaldador.widget.dialog.PullNewGuestDlg
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** J33: circle invite links and the pull-new campaign they carry. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InviteLinkJobTest {
    /** The add button of a circle's home shares its invite link; copying puts the link on the clipboard. */
    @Test
    fun sharesTheCircleInviteLink() {
        val home = TestApp.startHome()
        val server = home.serverHome()
        TestApp.idleUntil { server.mServerHomeBean != null }
        server.mDatabind.ivAdd.performClick()
        val share = home.dialog<ShareBottomDialog>()
        share.requireView().findViewById<RecyclerView>(R.id.rlvShare).row(home.getString(R.string.copy_link)).performClick()
        val clip = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        TestApp.idleUntil { clip.primaryClip?.getItemAt(0)?.text?.endsWith("/h5/invite/s1") == true }
    }

    /**
     * A pull-new link read by the home screen shows the invited user the campaign's gift. (What hands
     * the link to HomeActivity's view model on a device, the install SDK's wake-up, is not in the tree.)
     */
    @Test
    fun pullNewLinkShowsTheGuestGift() {
        val home = TestApp.startHome()
        TestApp.idleUntil { home.serverHome().mServerHomeBean != null }
        home.mViewModel.parsePullNewUrl(TestApp.backend.baseUrl() + "/h5/invite/abc123")
        val dlg = home.dialog<PullNewGuestDlg>()
        waitText({ dlg.view }, "新人礼包")
    }
}
