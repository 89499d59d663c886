/*
 * After a robot is removed, toasts confirmation, posts the result on BUS_KEY_REMOVE_ROBOT and the
 * server ID on BUS_REFRESH_SERVER_MEMBER, then dismisses the dialog.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.jeremyliao.liveeventbus.LiveEventBus

class RemoveRobotSuccess(private val fragment: UserInfoDialogFragment) : Function1<Void, Unit> {
    override fun invoke(it: Void) {
        ToastUtils.showShort(fragment.getFragmentString(R.string.remove_robot_success))
        LiveEventBus.get<Any>("BUS_KEY_REMOVE_ROBOT").post(it)
        LiveEventBus.get("BUS_REFRESH_SERVER_MEMBER", String::class.java).post(fragment.mServerID)
        // Dismissed last, after both bus posts have been sent.
        fragment.dismiss()
    }
}
