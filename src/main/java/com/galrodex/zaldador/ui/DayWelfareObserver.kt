/*
 * Turns a fetched day-welfare result into a dialog for the home fragment, and ignores it unless
 * the fragment is resumed and on the home page. The dialog is shown at once when the fragment has
 * flagged an active request. Otherwise it is handed to the shared view model as the DayWelfare
 * circle-tab popup.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.DayWelfareDlg
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.model.bean.DayWelfareBean

/**
 * 每日福利回调,展示弹窗
 */
internal class DayWelfareObserver(private val homeFragment: ServerHomeFragment) :
    ((DayWelfareBean) -> Unit) {
    override fun invoke(data: DayWelfareBean) {
        if (!homeFragment.isResumed || !homeFragment.isHomePage()) {
            return
        }

        val dlg = DayWelfareDlg()
        dlg.setData(homeFragment.mServerID, data)
        // The listener needs the dialog itself so that a bind-role request can dismiss it.
        dlg.setOnDismissListener(DayWelfareListener(homeFragment, dlg))
        if (homeFragment.isActiveShowDayWelfare) {
            dlg.show(homeFragment.childFragmentManager, "dayWelfareDlg")
        } else {
            homeFragment.sharedViewModel.activateCircleTabPopup(
                CircleTabPopup.DayWelfare,
                dlg
            )
        }
        // Saved even when the dialog is only queued and not yet shown.
        CacheUtil.saveSignInPopTime(homeFragment.mServerID)
    }
}
