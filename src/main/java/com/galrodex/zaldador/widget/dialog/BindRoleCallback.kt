/*
 * Opens a role picker for the platform's roles, preselecting the dialog's bound role id, and hands
 * the picked role to RoleExchangeCallback.
 */
package com.galrodex.zaldador.widget.dialog

import com.galrodex.model.bean.BasePlatformInfo

class BindRoleCallback(
    private val dlg: DayWelfareDlg
) : (BasePlatformInfo) -> Unit {
    override fun invoke(p1: BasePlatformInfo) {
        val roleCount = p1.role_list
        // A null or empty role list shows no picker.
        if (roleCount != null && roleCount.size > 0) {
            val bindRoleCenterDlg = BindRoleCenterDlg()
            bindRoleCenterDlg.setWindowAnimations(android.R.style.Animation_Dialog)
            bindRoleCenterDlg.setSelectedRoleID(dlg.mRoleInfo?.role_id ?: "")
            bindRoleCenterDlg.setBasePlatformInfo(p1)
            // RoleExchangeCallback starts the exchange and keeps the role as pending.
            bindRoleCenterDlg.onSureBindingClick = RoleExchangeCallback(dlg)
            bindRoleCenterDlg.show(
                dlg.childFragmentManager,
                "bindRoleCenterDlg"
            )
        }
    }
}
