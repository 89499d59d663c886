/*
 * Given a RobotClockin, builds an AttendanceInfoDialogFragment from the fragment's serverID, that
 * record and curPageReportData, then shows it under the tag AttendanceInfo.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.ui.robot.ui.AttendanceInfoDialogFragment
import com.galrodex.model.bean.RobotClockin

internal class CreateObserverAttendanceHandler(
    private val fragment: GroupChatFragmentV2
) : (RobotClockin) -> kotlin.Unit {
    public override operator fun invoke(robotClockin: RobotClockin) {
        val newInstance: AttendanceInfoDialogFragment =
            AttendanceInfoDialogFragment.Companion.newInstance(
                fragment.serverID,
                robotClockin, fragment.curPageReportData
            )
        // The child fragment manager ties the dialog to this fragment, not to its activity.
        newInstance.show(fragment.childFragmentManager, "AttendanceInfo")
    }
}
