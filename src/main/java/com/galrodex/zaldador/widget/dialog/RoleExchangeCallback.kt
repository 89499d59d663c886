package com.galrodex.zaldador.widget.dialog

import com.galrodex.model.bean.RoleInfo

class RoleExchangeCallback(
    private val dlg: DayWelfareDlg
) : (RoleInfo) -> Unit {
    override fun invoke(p1: RoleInfo) {
        // Missing role fields are sent as empty strings, and a missing world id as "0".
        dlg.mGameViewModel.exchangeRole(
            dlg.mCircleId,
            p1.role_id ?: "",
            p1.zone ?: "",
            (p1.world_id ?: 0).toString(),
            2,
        )
        // Remembered until the exchange is confirmed, then applied as the bound role
        dlg.mTempRoleInfo = p1
    }
}
