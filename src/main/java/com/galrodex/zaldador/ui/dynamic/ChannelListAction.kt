/*
 * Takes a channel listing and opens a dialog of all channels, marking the dynamic's current
 * channel and passing its server id. Picking an item goes to ChannelSelectedAction bound to the
 * same fragment.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ui.server.circle.AllCircleChannelDialogFragment
import com.galrodex.model.bean.CircleChannelBase

class ChannelListAction(private val fragment: DynamicVideoFragment):(CircleChannelBase) -> Unit{
    override fun invoke(data: CircleChannelBase) {
        // Both ids become empty strings when the detail or its channel has not loaded.
        val currentChannelId = fragment.mDynamicDetail?.circle_channel?.circle_channel_id ?: ""
        val serverId = fragment.mDynamicDetail?.server_id ?: ""
        // No dialog appears when the listing has no channel list.
        data.channel_list?.let {
            val allCircleChannelDialog = AllCircleChannelDialogFragment(it, currentChannelId,serverId)
            allCircleChannelDialog.onItemSelectedListener = ChannelSelectedAction(fragment)
            allCircleChannelDialog.show(fragment.childFragmentManager, "allCircleChannel")
        }
    }
}
