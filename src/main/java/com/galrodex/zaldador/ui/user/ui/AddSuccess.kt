/*
 * After a successful add, shows a confirmation toast, reloads the user's circle info through the
 * fragment's view model, and posts the server ID on BUS_REFRESH_SERVER_MEMBER.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.jeremyliao.liveeventbus.LiveEventBus

class AddSuccess(private val fragment: UserInfoDialogFragment) : Function1<Void, Unit> {
    override fun invoke(it: Void) {
        ToastUtils.showShort(R.string.add_success)
        // Reads mServerID, mUserID and groupBiz from the fragment at call time, so they must
        // already be set.
        fragment.mCircleUserViewModel.getCirclePersonalInfo(fragment.mServerID, fragment.mUserID, fragment.groupBiz)
        LiveEventBus.get("BUS_REFRESH_SERVER_MEMBER", String::class.java).post(fragment.mServerID)
    }
}
