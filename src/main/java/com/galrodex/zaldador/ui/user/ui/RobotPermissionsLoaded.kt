/*
 * Combines the loaded robot permissions with the fragment's cached profile into a RobotMarket. It
 * then shows a RobotPermissionDialog whose confirmation calls addRobot through
 * RobotPermissionListener.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.zaldador.ui.robot.ui.RobotPermissionDialog
import com.galrodex.model.bean.RobotMarket
import com.galrodex.model.bean.RobotPermissionsBean

class RobotPermissionsLoaded(private val fragment: UserInfoDialogFragment) : Function1<RobotPermissionsBean, Unit> {
    override fun invoke(it: RobotPermissionsBean) {
        val bean = fragment.personalInfoBean
        // If personalInfoBean is still null, data is null and the safe calls below skip the dialog
        // entirely.
        val data = bean?.let { info ->
            RobotMarket(
                it.robot_id, info.avatar, info.nickname, "", 
                info.robot_add_status, it.permission, fragment.mUserID
            )
        }
        
        data?.let { robotData ->
            RobotPermissionDialog(
                fragment.requireContext(),
                robotData,
                fragment.mServerID
            )
        }?.apply {
            setOnDlgListener(RobotPermissionListener(fragment))
        }?.show()
    }
}
