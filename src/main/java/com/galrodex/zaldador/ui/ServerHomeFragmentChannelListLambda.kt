/*
 * Replaces the fragment's channel list and a parallel list of sort types from a CircleChannelBase,
 * one sort type per channel in the same order, then rebuilds the tabs and pages.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.ext.getSortFromTabs
import com.galrodex.model.bean.CircleChannelBase

/**
 * Rebuilds the channel list and its sort types, then the tabs and pages.
 */
internal class ServerHomeFragmentChannelListLambda(
    private val fragment: ServerHomeFragment,
) : (CircleChannelBase) -> Unit {
    override fun invoke(channelBase: CircleChannelBase) {
        fragment.channelList.clear()
        // Both lists are cleared first, so a null channel_list leaves them empty before
        // initTabAndPage runs.
        fragment.selectedOrderType.clear()

        channelBase.channel_list?.let { list ->
            list.forEach { channel ->
                fragment.selectedOrderType.add(channel.tab_list.getSortFromTabs())
            }
            fragment.channelList.addAll(list)
        }

        fragment.initTabAndPage()
        fragment.mDatabind.vp2Content.offscreenPageLimit = 1
    }
}
