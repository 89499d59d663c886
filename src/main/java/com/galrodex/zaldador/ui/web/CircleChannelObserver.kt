/*
 * Opens the circle channel picker when the channel list arrives. It passes in the dynamic's
 * current channel id and server id, and it routes the user's choice back through
 * ChannelSelectedListener.
 */
package com.galrodex.zaldador.ui.web

import com.galrodex.zaldador.ui.server.circle.AllCircleChannelDialogFragment
import com.galrodex.model.bean.CircleChannelBase

internal class CircleChannelObserver(private val fragment: WebFragment) : Function1<CircleChannelBase, Unit> {
    override fun invoke(t: CircleChannelBase) {
        val globalChannelId = fragment.mDynamicDetail?.circle_channel?.circle_channel_id ?: ""
        val serverId = fragment.mDynamicDetail?.server_id ?: "";
        t.let {
            // A null channel_list leaves the dialog null, so both calls below are skipped and
            // nothing is shown.
            val allCircleChannelDialogFragment = it.channel_list?.let { channelList ->
                AllCircleChannelDialogFragment(channelList, globalChannelId, serverId)
            }
            allCircleChannelDialogFragment?.onItemSelectedListener = ChannelSelectedListener(fragment)
            allCircleChannelDialogFragment?.show(fragment.childFragmentManager, "allCircleChannel")
        }
    }
}
