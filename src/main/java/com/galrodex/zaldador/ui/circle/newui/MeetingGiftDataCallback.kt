/*
 * Builds a MeetingGiftDlg from a meeting-gift response and routes it like the day-welfare popup.
 * When isActiveShowMeetingGift is set, the dialog shows at once. Otherwise it is queued as the
 * MeetingGift circle-tab popup while isFragmentResume holds, or unregistered when it does not.
 * Unlike the day-welfare path, it does not check isResumed first. Confirming forwards the chosen
 * gift, server, role, zone and world to the view model's receiveMeetingGift. Dismissal clears
 * isActiveShowMeetingGift.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.MeetingGiftDlg
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.model.bean.MeetingGift

class MeetingGiftDataCallback(
    private val fragment: OfficialRecommendFragment
) : (MeetingGift) -> Unit {
    override fun invoke(data: MeetingGift) {
        val dlg = MeetingGiftDlg()
        dlg.setWindowAnimations(android.R.style.Animation_Dialog)
        dlg.setMeetingGift(data)
        dlg.setServerId(fragment.mServerID)
        dlg.setOnDismissListener(object : MeetingGiftDlg.OnDismissListener {
            override fun onDismissed(goNext: Boolean) {
                fragment.isActiveShowMeetingGift = false
            }
        })
        dlg.setGoCallBack(object : MeetingGiftDlg.CallBack {
            override fun onNotBound() {
                // The bind jump is wrapped in funAfterLogin, while the dialog is dismissed right
                // away regardless.
                fragment.funAfterLogin {
                    fragment.jumpGameBindMethod("KEY_FROM_MEET_POP")
                }
                dlg.dismiss()
            }

            override fun onConfirm(
                gift_id: String,
                server_id: String,
                role_id: String,
                zone: String,
                world_id: Int
            ) {
                fragment.mViewModel.receiveMeetingGift(
                    gift_id,
                    server_id,
                    role_id,
                    zone,
                    world_id
                )
            }
        })
        if (fragment.isActiveShowMeetingGift) {
            dlg.show(fragment.childFragmentManager, "meetingGiftDlg")
            CacheUtil.saveMeetingGiftPopTime(fragment.mServerID)
        } else {
            if (fragment.isFragmentResume) {
                fragment.sharedViewModel.activateNewCircleTabPopup(
                    CircleTabPopup.MeetingGift,
                    dlg
                )
                CacheUtil.saveMeetingGiftPopTime(fragment.mServerID)
            } else {
                fragment.sharedViewModel.unregisterNewCircleTabPopup(
                    CircleTabPopup.MeetingGift
                )
            }
        }
    }
}
