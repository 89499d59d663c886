/*
 * When the channel list arrives, opens a channel dialog built from that list, the dynamic's
 * current channel id and its server id. A selection in the dialog goes through
 * ChannelSelectedAction to modify the dynamic.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ui.server.circle.AllCircleChannelDialogFragment
import com.galrodex.model.bean.CircleChannelBase

// 获取圈组频道成功回调实现
class CircleChannelObserver(private val fragment: DynamicDetailFragment) :
    (CircleChannelBase) -> Unit {
    override fun invoke(p1: CircleChannelBase) {
        val circleChannelId = fragment.mDynamicDetail?.circle_channel?.circle_channel_id ?: ""
        val serverId = fragment.mDynamicDetail?.server_id ?: ""
        // A null channel list shows no dialog.
        p1.channel_list?.let {
            val channel = AllCircleChannelDialogFragment(it, circleChannelId, serverId)
            channel.onItemSelectedListener = ChannelSelectedAction(fragment)
            channel.show(fragment.childFragmentManager, "allCircleChannel")
        }
    }
}
