package com.galrodex.zaldador.ui.dynamic

class ChannelSelectedAction(private val fragment: DynamicVideoFragment):(String, String?) -> Unit{
    override fun invoke(channelId: String, catalogId: String?) {
        // Missing channel or activity ids are sent as empty strings; catalogId may stay null.
        val originalChannelId = fragment.mDynamicDetail?.circle_channel?.circle_channel_id ?: ""
        fragment.mViewModel.modifyChannelAndCatalog(
            fragment.mDynamicDetail?.activity_id ?: "",
            catalogId,
            originalChannelId,
            channelId
        )
    }
}
