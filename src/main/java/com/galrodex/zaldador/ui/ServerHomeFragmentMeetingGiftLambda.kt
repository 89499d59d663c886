/*
 * Builds a MeetingGiftDlg for the received gift, wiring its dismiss listener and button callback
 * to the fragment.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.MeetingGiftDlg
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.model.bean.MeetingGift

/**
 * Shows the meeting gift dialog now or queues it as a circle tab popup.
 */
internal class ServerHomeFragmentMeetingGiftLambda(
    private val fragment: ServerHomeFragment,
) : (MeetingGift) -> Unit {
    override fun invoke(data: MeetingGift) {
        MeetingGiftDlg().apply {
            setWindowAnimations(android.R.style.Animation_Dialog)
            setMeetingGift(data)
            setServerId(fragment.mServerID)
            setOnDismissListener(ServerHomeFragmentMeetingDismissListener(fragment))
            setGoCallBack(ServerHomeFragmentMeetingGiftCallBack(fragment, this))
            // When isActiveShowMeetingGift is set, the dialog shows at once and the dismiss
            // listener clears the flag later; otherwise it is handed to the shared view model as
            // the CircleTabPopup.MeetingGift popup.
            if (fragment.isActiveShowMeetingGift) {
                show(fragment.childFragmentManager, "meetingGiftDlg")
            } else {
                fragment.sharedViewModel.activateCircleTabPopup(CircleTabPopup.MeetingGift, this)
            }
            // The pop time is saved for this server in both branches, even when the dialog is only
            // handed off.
            CacheUtil.saveMeetingGiftPopTime(fragment.mServerID)
        }
    }
}
