/*
 * Listener for the quit-or-reedit dialog. Picking reeditText pops the publish fragment; cancel or
 * any other item only closes the dialog.
 */
package com.galrodex.zaldador.ui.circle.publish

import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg

/**
 * 退出重新编辑dlg
 */
internal class QuitReeditDlgListener(
    private val reeditText: String,
    private val fragment: BasePublishFragment<*>,
    private val dlg: CommonListWithTitleDlg
) : CommonListWithTitleDlg.OnCommonListDlgListener {
    override fun onCancel() {
        dlg.dismiss()
    }

    override fun onItemClick(position: Int, item: String) {
        // Items are matched by their text, so position is ignored.
        if (item == reeditText) {
            fragment.popBackFragment()
        }
        dlg.dismiss()
    }

}
