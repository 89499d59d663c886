/*
 * Handles a click in the pull-new dialog. It switches circle if the activity belongs to another
 * server, opens the activity's web page, then closes the dialog.
 */
package com.galrodex.zaldador.ui.circle

import androidx.fragment.app.DialogFragment
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.mvvm.util.ZHToastUtils
import kotlinx.coroutines.delay

suspend fun handlePullNewDlgClick(
    fragment: TabCircleNewFragment,
    activity: PullNewActivity,
    dlg: DialogFragment
) {
    if (activity.serverId != fragment.mServerID) {
        fragment.selectCircle(activity.serverId)
        ZHToastUtils.showShortFormat(
            fragment.getFragmentStringFormatted(
                R.string.switch_circle_success, activity.serverName
            )
        )
        // This 1000 ms pause happens only after a switch; on the same server the page opens at
        // once.
        delay(1000)
    }
    fragment.openWebPage(url = activity.url, type = 4, previousPageData = fragment.curPageReportData)
    // The dialog is closed 300 ms after the page is opened, not before.
    delay(300)
    dlg.dismiss()
}
