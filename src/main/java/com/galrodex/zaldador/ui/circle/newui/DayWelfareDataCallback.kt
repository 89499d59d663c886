/*
 * Turns a day-welfare response into a DayWelfareDlg, but only while the fragment is resumed. When
 * isActiveShowDayWelfare is set, the dialog shows at once. Otherwise it is queued as the
 * DayWelfare circle-tab popup while isFragmentResume holds, or unregistered from that queue when
 * it does not. Dismissal clears isActiveShowDayWelfare and may refetch the sign-in or video
 * welfare config.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.DayWelfareDlg
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.model.bean.DayWelfareBean

class DayWelfareDataCallback(
    private val fragment: OfficialRecommendFragment
) : (DayWelfareBean) -> Unit {
    override fun invoke(data: DayWelfareBean) {
        // This is cleared before the resume check, so the flag is reset even when the response is
        // dropped.
        fragment.isDayWelfareRequesting = false
        if (fragment.isResumed) {
            val dlg = DayWelfareDlg()
            dlg.setData(fragment.mServerID, data)
            dlg.setOnDismissListener(object : DayWelfareDlg.OnDayWelfareListener {
                override fun onBindRoleRequired() {
                    fragment.funAfterLogin {
                        fragment.jumpGameBindMethod("KEY_FROM_DAY_DAY_POP")
                    }
                    dlg.dismiss()
                }

                override fun onDismissed(goNext: Boolean, signChange: Boolean, vipAdFree: Boolean) {
                    if (signChange) {
                        fragment.getDayWelfareConfig()
                    }
                    if (vipAdFree) {
                        fragment.getVideoWelfareConfig(false)
                    }
                    fragment.isActiveShowDayWelfare = false
                }
            })
            // The sign-in pop time is saved whenever the dialog is shown or queued, but not when
            // the popup is unregistered.
            if (fragment.isActiveShowDayWelfare) {
                dlg.show(fragment.childFragmentManager, "dayWelfareDlg")
                CacheUtil.saveSignInPopTime(fragment.mServerID)
            } else {
                if (fragment.isFragmentResume) {
                    fragment.sharedViewModel.activateNewCircleTabPopup(
                        CircleTabPopup.DayWelfare,
                        dlg
                    )
                    CacheUtil.saveSignInPopTime(fragment.mServerID)
                } else {
                    fragment.sharedViewModel.unregisterNewCircleTabPopup(
                        CircleTabPopup.DayWelfare
                    )
                }
            }
        }
    }
}
