/*
 * Opens the attendance info dialog for a received clock-in record, passing the owner fragment's
 * current server id and page report data.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ui.robot.ui.AttendanceInfoDialogFragment
import com.galrodex.model.bean.RobotClockin

private class AttendanceHandler(private val owner: ServerContentFragment) : (RobotClockin) -> Unit {
    override fun invoke(data: RobotClockin) {
        // When isBackGround is false the record is dropped; otherwise mCurrentServer must be
        // non-null, as the !! throws.
        if (owner.isBackGround) {
            AttendanceInfoDialogFragment.newInstance(
                owner.mCurrentServer!!.id,
                data,
                owner.getCurPageReportData()
            ).show(owner.childFragmentManager, "AttendanceInfo")
        }
    }
}
