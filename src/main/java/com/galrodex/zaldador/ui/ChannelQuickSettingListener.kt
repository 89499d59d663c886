/*
 * Handles the quick-setting dialog's choices for one channel on the server home screen. Inviting
 * friends asks the view model for an invite link for the fragment's current server; the channelId
 * argument is not used. The message setting choice opens a second dialog prefilled from the
 * channel. The tip value picked there goes through the shared updateMemberMstTip helper to the
 * view model.
 */
package com.galrodex.zaldador.ui

import android.view.Gravity
import com.galrodex.zaldador.widget.dialog.ChannelMessageNotifySettingDialogFragment
import com.galrodex.zaldador.widget.dialog.QuickSettingMessageNotifyDialogFragment
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.GroupBiz

class ChannelQuickSettingListener(
    private val channel: ChannelV2,
    private val fragment: ServerHomeFragment,
) : QuickSettingMessageNotifyDialogFragment.OnDlgListener {
    /**
     * The link is fetched per server through mServerID, so every channel in the same server yields
     * the same request.
     */
    override fun onInviteFriend(channelId: String?) {
        fragment.mViewModel.getInviteLink(fragment.mServerID)
    }

    override fun onChannelMsgSetting(channelId: String?) {
        // The dialog starts from the channel's stored msg_tip and name captured at construction,
        // not from a fresh copy of the channel.
        val setting = ChannelMessageNotifySettingDialogFragment(
            channel.msg_tip,
            channelId,
            channel.name
        ).apply {
            setOnDlgListener(object : ChannelMessageNotifySettingDialogFragment.OnDlgListener {
                override fun onMsgTipSelected(channeID: String?, msgTip: Int) {
                    // The selection is saved through the view model only; the captured channel's
                    // msg_tip field is not changed here.
                    updateMemberMstTip(fragment, channeID, msgTip)
                }
            })
            setGravity(Gravity.BOTTOM)
        }
        // It is attached to the child fragment manager, so it is tied to the fragment's lifecycle
        // rather than the activity's.
        setting.show(fragment.childFragmentManager, "ChannelMessageNotifySettingDialogFragment")
    }

    companion object {
        /**
         * A null channelId throws here.
         */
        fun updateMemberMstTip(fragment: ServerHomeFragment, channelId: String?, msTip: Int) {
            // The GROUP_SERVER business value marks the update as belonging to a server channel
            // rather than another group kind.
            fragment.mViewModel.updateChannelMemberMstTip(
                channelId!!,
                msTip,
                GroupBiz.GROUP_SERVER.value
            )
        }
    }
}
