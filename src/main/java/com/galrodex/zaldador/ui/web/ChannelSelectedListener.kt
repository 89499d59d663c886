/*
 * Handles a channel picked in the channel dialog by keeping its id on the fragment and asking the
 * view model to move the dynamic from its current circle channel to the new one.
 */
package com.galrodex.zaldador.ui.web

import com.galrodex.viewmodel.DynamicViewModel

internal class ChannelSelectedListener(private val fragment: WebFragment) : Function2<String, String?, Unit> {
    override fun invoke(channelId: String, source: String?) {
        val globalChannelId = fragment.mDynamicDetail?.circle_channel?.circle_channel_id ?: ""
        // The success observer reads this pending id and then clears it.
        fragment.mTempChannelId = channelId
        val model: DynamicViewModel = fragment.mDynamicViewModel
        model.modifyChannelAndCatalog(
            fragment.mDynamicDetail?.activity_id ?: "",
            source,
            globalChannelId,
            channelId
        )
    }
}
