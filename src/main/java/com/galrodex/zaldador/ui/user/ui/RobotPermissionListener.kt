/*
 * Forwards the permission dialog's confirmation to the fragment's robot store view model as an
 * addRobot call for the given server and robot.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.zaldador.ui.robot.ui.RobotPermissionDialog

class RobotPermissionListener(private val fragment: UserInfoDialogFragment) : RobotPermissionDialog.OnDlgListener {
    override fun onConfirm(serverID: String, robotID: String) {
        fragment.mRobotStoreViewModel.addRobot(serverID, robotID)
    }
}
