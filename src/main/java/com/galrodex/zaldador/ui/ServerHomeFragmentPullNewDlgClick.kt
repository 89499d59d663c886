/*
 * Handles a click on the referral activity dialog. If the activity belongs to another server, it
 * switches to that server first and confirms the switch with a toast. It then opens the activity
 * page and closes the dialog. It suspends, so it must run in a coroutine.
 */
package com.galrodex.zaldador.ui

import androidx.fragment.app.DialogFragment
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.mvvm.util.ZHToastUtils
import kotlinx.coroutines.delay

suspend fun ServerHomeFragment.pullNewDlgClick(pullNewActivity: PullNewActivity, dlg: DialogFragment) {

    if (pullNewActivity.serverId != mServerID) {
        switchCircle(pullNewActivity.serverId, true)
        ZHToastUtils.showShortFormat(
            getFragmentStringFormatted(
                R.string.switch_circle_success,
                pullNewActivity.serverName
            )
        )
        // This one-second pause, between the switch and opening the page, only happens when a
        // switch happened.
        delay(1000)
    }

    openWebPage(
        url = pullNewActivity.url,
        type = 4,
        previousPageData = curPageReportData
    )
    // The dialog is dismissed 300 ms after the page is opened, so the dialog stays visible while
    // the page starts.
    delay(300)
    dlg.dismiss()
}
