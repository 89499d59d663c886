/*
 * Turns a game role detection result into the DetectBindGameRole popup. Results with role_status 1
 * end with no dialog, as do classification-3 results still inside the 14-day window. Any other
 * result gets a dialog with its listeners, which is registered and then activated in both circle
 * tab popup queues.
 */
package com.galrodex.zaldador

import com.blankj.utilcode.util.TimeUtils
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.GameRoleDetectionResultDlg
import com.galrodex.zaldador.widget.dialog.GameRoleDetectionUtils
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.model.bean.DetectGameRoleResult

class DetectedRoleResultHandler(private val homeActivity: HomeActivity) :
    (DetectGameRoleResult) -> Unit {
    override fun invoke(it: DetectGameRoleResult) {
        if (it.role_status == 1) {
            return
        }

        // Skip the dialog if the account binding changed less than 14 days ago
        if (GameRoleDetectionUtils.classifyRole(it) == 3) {
            val interval = TimeUtils.getNowMills() - CacheUtil.getDetectChangeBindAccountTime(
                it.role?.role_id
            )
            // The interval is in milliseconds and 14 days is 1,209,600 s, so a change 3 days ago
            // (259,200 s) returns early.
            if (interval / 1000 < 14 * 24 * 60 * 60L) {
                return
            }
        }

        val dlg = GameRoleDetectionResultDlg()
        dlg.setDialogViewReadyListener(DetectedRoleDialogReady(dlg, it, homeActivity))
        dlg.setBindListener(DetectedRoleBindListener())
        // For each queue, registration comes before activation.
        homeActivity.sharedViewModel.registerCircleTabPopup(CircleTabPopup.DetectBindGameRole)
        homeActivity.sharedViewModel.registerNewCircleTabPopup(CircleTabPopup.DetectBindGameRole)
        homeActivity.sharedViewModel.activateCircleTabPopup(
            CircleTabPopup.DetectBindGameRole,
            dlg
        )
        homeActivity.sharedViewModel.activateNewCircleTabPopup(
            CircleTabPopup.DetectBindGameRole,
            dlg
        )
    }
}
