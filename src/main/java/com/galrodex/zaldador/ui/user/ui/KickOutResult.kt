/*
 * Handles a kick-out response. If the group was dismissed, it toasts and navigates back to
 * mainFragment. Otherwise it toasts success and posts the kicked user's ID on
 * BUS_KEY_SUB_GROUP_SYS_KICK_RESULT. The dialog closes in both cases.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.backToDestination
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.model.bean.GroupKickOutBean
import com.jeremyliao.liveeventbus.LiveEventBus

class KickOutResult(private val fragment: UserInfoDialogFragment) : Function1<GroupKickOutBean, Unit> {
    override fun invoke(it: GroupKickOutBean) {
        // is_dismiss is nullable, and null is treated the same as false.
        if (it.is_dismiss == true) {
            ToastUtils.showShort(fragment.getFragmentString(R.string.sub_group_had_dissolution_group))
            backToDestination(fragment.requireActivity(), R.id.mainFragment)
        } else {
            ToastUtils.showShort(fragment.getFragmentString(R.string.sub_group_kick_out_group_succ))
            LiveEventBus.get("BUS_KEY_SUB_GROUP_SYS_KICK_RESULT", String::class.java).post(fragment.mUserID)
        }
        fragment.dismiss()
    }
}
