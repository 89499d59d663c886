/*
 * Opens an AttendanceInfoDialogFragment for the loaded RobotClockin, passing along the fragment's
 * server ID and previous-page report data.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.zaldador.ui.robot.ui.AttendanceInfoDialogFragment
import com.galrodex.model.bean.RobotClockin

class ClockinLoaded(private val fragment: UserInfoDialogFragment) : Function1<RobotClockin, Unit> {
    override fun invoke(clockin: RobotClockin) {
        // Shown through childFragmentManager with tag AttendanceInfo, so the dialog belongs to
        // this fragment rather than the activity.
        AttendanceInfoDialogFragment.newInstance(
            fragment.mServerID,
            clockin,
            fragment.getPreviousPageReportData()
        ).show(fragment.childFragmentManager, "AttendanceInfo")
    }
}
