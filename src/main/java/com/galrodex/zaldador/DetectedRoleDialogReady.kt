/*
 * Fills a GameRoleDetectionResultDlg once its view is ready. It sets visibility from the detection
 * result's role classification, then passes the result, the activity's local detection bean and
 * the current page report data to setData.
 */
package com.galrodex.zaldador

import com.galrodex.zaldador.base.BaseDialogFragment
import com.galrodex.zaldador.widget.dialog.GameRoleDetectionResultDlg
import com.galrodex.zaldador.widget.dialog.GameRoleDetectionUtils
import com.galrodex.model.bean.DetectGameRoleResult

class DetectedRoleDialogReady(
    private val dlg: GameRoleDetectionResultDlg,
    private val result: DetectGameRoleResult,
    private val activity: HomeActivity
) :
    BaseDialogFragment.OnDialogViewReadyListener {
    override fun onViewReady() {
        dlg.setViewVisible(GameRoleDetectionUtils.classifyRole(result))
        dlg.setData(
            result,
            activity.mLocalDetectionBean,
            activity.getCurPageReportData()
        )
    }
}
