/*
 * Applies a channel's new msg_tip to two lists that hold ChannelV2 objects: the chat room list
 * adapter's data and the cached server home bean's all_channels. Afterwards it recounts unread
 * messages and posts the same notify on the event bus for other listeners.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Applies a changed message notify setting to the matching channel of the shown server.
 */
internal class ServerHomeFragmentChannelNotifyLambda(
    private val fragment: ServerHomeFragment,
) : (UpdateChannelNotifyBean) -> Unit {
    override fun invoke(notify: UpdateChannelNotifyBean) {
        // Only the server currently selected on home reacts; any other fragment instance returns
        // with nothing changed.
        if (fragment.mServerID != CacheUtil.getHomeSelectServerId()) {
            return
        }

        val adapterData = fragment.mHomeChatRoomListAdapter.data
        var adapterChannel: ChannelV2? = null
        // Only the first matching id is updated.
        for (item in adapterData) {
            if (item.id == notify.id) {
                adapterChannel = item
                break
            }
        }

        adapterChannel?.let {
            it.msg_tip = notify.msg_tip
        }

        // The whole list is redrawn even when no item matched the id.
        fragment.mHomeChatRoomListAdapter.notifyDataSetChanged()
        val serverHomeBean = fragment.mServerHomeBean
        if (serverHomeBean != null) {
            // all_channels is a separate list and is searched on its own; a null bean or null list
            // skips this step, but the recount and post below still run.
            val allChannels = serverHomeBean.all_channels
            if (allChannels != null) {
                var channelOne: ChannelV2? = null
                for (channel in allChannels) {
                    if (channel.id == notify.id) {
                        channelOne = channel
                        break
                    }
                }

                channelOne?.let {
                    it.msg_tip = notify.msg_tip
                }
            }
        }

        fragment.getUnReadMessageNum()
        LiveEventBus.get<Any>("BUS_KEY_MODIFY_CHANNEL_MSG_NOTIFY").post(notify)
    }
}
