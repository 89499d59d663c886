/*
 * Connects the meeting gift dialog's two actions to the fragment.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.widget.dialog.MeetingGiftDlg

/**
 * Handles the meeting gift dialog actions.
 */
internal class ServerHomeFragmentMeetingGiftCallBack(
    private val fragment: ServerHomeFragment,
    private val dlg: MeetingGiftDlg,
) : MeetingGiftDlg.CallBack {
    /**
     * With no bound role, the bind method page is opened through funAfterLogin, then the dialog is
     * dismissed.
     */
    override fun onNotBound() {
        fragment.funAfterLogin(ServerHomeFragmentGoBindRoleLambda(fragment))
        dlg.dismiss()
    }

    override fun onConfirm(
        giftId: String,
        serverId: String,
        roleId: String,
        zone: String,
        worldId: Int,
    ) {
        // The chosen role's fields go to the view model unchanged; the dialog is not dismissed
        // here.
        fragment.mViewModel.receiveMeetingGift(
            giftId,
            serverId,
            roleId,
            zone,
            worldId,
        )
    }
}
