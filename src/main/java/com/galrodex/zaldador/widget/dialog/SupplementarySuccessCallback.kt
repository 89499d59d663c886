/*
 * Mirrors SignSuccessCallback, but shows the mSupplementaryData reward without the third flag and
 * posts no bus event.
 */
package com.galrodex.zaldador.widget.dialog

class SupplementarySuccessCallback(
    private val dlg: DayWelfareDlg
) : (Void) -> Unit {
    override fun invoke(p1: Void) {
        dlg.getDayWelfare()
        dlg.mRoleInfo?.let {
            dlg.showGetSuccessDlg(
                dlg.mSupplementaryData,
                it
            )
        }
        dlg.mSignChange = true
    }
}
