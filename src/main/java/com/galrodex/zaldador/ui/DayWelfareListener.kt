/*
 * Handles the day-welfare dialog's callbacks for the home fragment: a bind-role request runs the
 * bind flow after login, then closes the dialog.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.widget.dialog.DayWelfareDlg

class DayWelfareListener(
    private val homeFragment: ServerHomeFragment,
    private val dlg: DayWelfareDlg
) : DayWelfareDlg.OnDayWelfareListener {
    override fun onBindRoleRequired() {
        homeFragment.funAfterLogin(GoBindRoleAction(homeFragment))
        dlg.dismiss()
    }

    override fun onDismissed(goNext: Boolean, signChange: Boolean, vipAdFree: Boolean) {
        // On dismissal, only the configs the dialog reports as changed are fetched again.
        if (signChange) {
            homeFragment.getDayWelfareConfig()
        }
        if (vipAdFree) {
            homeFragment.getVideoWelfareConfig(false)
        }
        // Cleared on every dismissal, so the next welfare result is queued as a popup instead of
        // being shown at once.
        homeFragment.isActiveShowDayWelfare = false
    }
}
