/*
 * Handles the delete dialog's two buttons: onGotIt only closes it, while onConfirm first asks the
 * fragment's view model to delete the shown item by activity_id.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.widget.dialog.DynamicDeleteDlg

class DynamicDetailDeleteListener(
    private val fragment: DynamicDetailFragment
) : DynamicDeleteDlg.OnDeleteListener {

    override fun onGotIt() {
        fragment.mDynamicDeleteDlg?.dismiss()
    }

    override fun onConfirm() {
        // Without a loaded detail or an activity id, nothing is deleted, but the dialog still
        // closes.
        fragment.mDynamicDetail?.activity_id?.apply {
            fragment.mViewModel.deleteDynamic(this)
        }
        fragment.mDynamicDeleteDlg?.dismiss()
    }
}
