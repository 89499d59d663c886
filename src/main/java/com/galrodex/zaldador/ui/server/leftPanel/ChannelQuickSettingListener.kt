/*
 * Handles the quick-setting dialog callbacks for one channel in a server content fragment. An
 * invite request goes to the fragment's click handler. A message-setting request opens a bottom
 * dialog seeded with the channel's current tip and name, and the chosen result is passed to the
 * fragment's view model.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.view.Gravity
import com.galrodex.zaldador.widget.dialog.ChannelMessageNotifySettingDialogFragment
import com.galrodex.zaldador.widget.dialog.QuickSettingMessageNotifyDialogFragment
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.GroupBiz

/**
 * 频道快捷设置弹窗回调
 */
class ChannelQuickSettingListener(
    private val channel: ChannelV2,
    private val fragment: ServerContentFragment
) : QuickSettingMessageNotifyDialogFragment.OnDlgListener {

    override fun onInviteFriend(channelId: String?) {
        fragment.ClickHandler().inviteFriend()
    }

    override fun onChannelMsgSetting(channelId: String?) {
        // The dialog gets the channel id from the callback argument, not from the held channel.
        val dlg = ChannelMessageNotifySettingDialogFragment(channel.msg_tip, channelId, channel.name)
        dlg.setOnDlgListener { tip, duration ->
            updateChannelMsgTip(fragment, tip, duration)
        }
        dlg.setGravity(Gravity.BOTTOM)
        dlg.show(fragment.childFragmentManager, "ChannelMessageNotifySettingDialogFragment")
    }

    companion object {
        /**
         * This is a static helper so callers without a listener instance can reuse it; tip must be
         * non-null, because the !! throws otherwise.
         */
        fun updateChannelMsgTip(fragment: ServerContentFragment, tip: String?, duration: Int) {
            fragment.mViewModel.updateChannelMemberMstTip(
                tip!!, duration, GroupBiz.GROUP_SERVER.value
            )
        }
    }
}
