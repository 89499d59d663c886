/*
 * Stores loaded day-welfare data on the dialog, then calls refreshView to redraw with it.
 */
package com.galrodex.zaldador.widget.dialog

import com.galrodex.model.bean.DayWelfareBean

class DayWelfareDataCallback(
    private val dlg: DayWelfareDlg,
) : (DayWelfareBean) -> Unit {
    override fun invoke(p: DayWelfareBean) {
        dlg.mDayWelfareBean = p
        dlg.refreshView()
    }
}
