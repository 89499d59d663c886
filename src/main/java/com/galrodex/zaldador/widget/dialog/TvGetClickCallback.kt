/*
 * Calls getDayWelfare one second (1000 ms) later, posted through the tvGet view.
 */
package com.galrodex.zaldador.widget.dialog

class TvGetClickCallback(
    private val dlg: DayWelfareDlg
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        dlg.mBinding.tvGet.postDelayed(
            { dlg.getDayWelfare() },
            1 * 1000L
        )
    }
}
