/*
 * Makes the pending role from RoleExchangeCallback the bound one and redraws the bind info; does
 * nothing without one.
 */
package com.galrodex.zaldador.widget.dialog

class SyncRoleCallback(
    private val dlg: DayWelfareDlg
) : (Void) -> Unit {
    override fun invoke(p1: Void) {
        if (dlg.mTempRoleInfo != null) {
            dlg.mRoleInfo = dlg.mTempRoleInfo
            dlg.setBindInfo()
        }
    }
}
