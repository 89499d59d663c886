/*
 * Handles the delete dialog's buttons for DynamicVideoFragment: confirm asks the view model to
 * delete the current dynamic by activity_id, and both buttons close the dialog.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.widget.dialog.DynamicDeleteDlg

/**
 * 动态删除的回调监听
 * @param fragment 关联的动态视频页面
 */
class DeleteListener(private val fragment: DynamicVideoFragment) : DynamicDeleteDlg.OnDeleteListener {
    override fun onGotIt() {
        fragment.mDynamicDeleteDlg?.dismiss()
    }

    override fun onConfirm() {
        // Without an activity_id no delete request is sent, but the dialog still closes.
        fragment.mDynamicDetail?.activity_id?.let {
            fragment.mViewModel.deleteDynamic(it)
        }
        fragment.mDynamicDeleteDlg?.dismiss()
    }
}
