/*
 * Applies a channel message tip update only when the fragment's server matches the selected home
 * server. It keeps the adapter, the cached server home channels and event bus listeners in step.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Applies an updated channel message tip to the adapter and the cached server home data.
 */
internal class ChannelNotifyUpdateHandler(
    private val officialFragment: OfficialRecommendFragment
) : (UpdateChannelNotifyBean) -> Unit {
    override fun invoke(it: UpdateChannelNotifyBean) {
        // Updates for any other server are dropped entirely, including the bus post.
        if (officialFragment.mServerID == CacheUtil.getHomeSelectServerId()) {
            officialFragment.newOfficialRecommendModuleAdapter?.updateChatMsgTip(it.id, it.msg_tip)
            officialFragment.mServerHomeBean?.all_channels?.find { c -> c.id == it.id }?.let { channelV2 ->
                channelV2.msg_tip = it.msg_tip
            }
            LiveEventBus.get<Any>("BUS_KEY_MODIFY_CHANNEL_MSG_NOTIFY").post(it)
        }
    }
}
