/*
 * On success, calls getDayWelfare, shows the reward dialog for mSignData if a role is bound, and
 * sets mSignChange.
 */
package com.galrodex.zaldador.widget.dialog

import com.jeremyliao.liveeventbus.LiveEventBus

class SignSuccessCallback(
    private val dlg: DayWelfareDlg
) : (Void) -> Unit {
    override fun invoke(p1: Void) {
        dlg.getDayWelfare()
        dlg.mRoleInfo?.let {
            dlg.showGetSuccessDlg(
                dlg.mSignData,
                it,
                true
            )
        }
        dlg.mSignChange = true
        // Posts the circle id so bus subscribers learn which circle was signed.
        LiveEventBus.get<String>(
            "BUS_DAY_WELFARE_SIGN_SUCCESS",
        ).post(dlg.mCircleId)
    }
}
