/*
 * Requests a supplementary sign for the pending mSupplementaryData day and ignores the string
 * argument.
 */
package com.galrodex.zaldador.widget.dialog

class SupplementarySignCallback(
    private val dlg: DayWelfareDlg
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        // Nothing is sent if that data or its day is null.
        dlg.mSupplementaryData?.let { data ->
            data.day?.let {
                dlg.mCircleViewModel.dayWelfareSupplementarySign(
                    dlg.mCircleId,
                    it,
                    2
                )
            }
        }
    }
}
