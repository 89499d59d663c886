/*
 * Handles quick-setting dialog callbacks for one channel of the official recommend fragment.
 * Inviting requests an invite link for the fragment's server id. Message setting opens a
 * bottom-anchored notify-setting dialog seeded with the channel's current tip setting and name.
 * The chosen type is written back through the view model as a server-group update.
 */
package com.galrodex.zaldador.ui.circle.newui

import android.view.Gravity
import com.galrodex.zaldador.widget.dialog.ChannelMessageNotifySettingDialogFragment
import com.galrodex.zaldador.widget.dialog.QuickSettingMessageNotifyDialogFragment
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.GroupBiz

class OfficialRecommendChannelSettingListener(
    private val channel: ChannelV2,
    private val fragment: OfficialRecommendFragment
) : QuickSettingMessageNotifyDialogFragment.OnDlgListener {

    companion object {
        @JvmStatic
        private fun updateChannelMstTip(
            fragment: OfficialRecommendFragment,
            roomsId: String?,
            type: Int
        ) {
            // roomsId!! throws NullPointerException if the dialog reports a null room id.
            fragment.mViewModel.updateChannelMemberMstTip(
                roomsId!!,
                type,
                GroupBiz.GROUP_SERVER.value
            )
        }
    }

    override fun onInviteFriend(roomsId: String?) {
        // roomsId is ignored; the link is requested by server id.
        fragment.mViewModel.getInviteLink(fragment.mServerID)

    }

    override fun onChannelMsgSetting(roomsId: String?) {
        ChannelMessageNotifySettingDialogFragment(channel.msg_tip, roomsId, channel.name).apply {
            setOnDlgListener { roomsId, type -> updateChannelMstTip(fragment, roomsId, type) }
            setGravity(Gravity.BOTTOM)

            show(fragment.childFragmentManager, "ChannelMessageNotifySettingDialogFragment")
        }
    }
}
