package com.galrodex.zaldador.ui.dynamic

// 圈组频道选择回调实现
class ChannelSelectedAction(private val fragment: DynamicDetailFragment) :
    (String, String?) -> Unit {
    override fun invoke(channelId: String, catalogId: String?) {
        // Sends the current channel id from the detail and the chosen channelId; missing ids
        // become empty.
        fragment.mViewModel.modifyChannelAndCatalog(
            fragment.mDynamicDetail?.activity_id ?: "",
            catalogId,
            fragment.mDynamicDetail?.circle_channel?.circle_channel_id ?: "",
            channelId
        )
    }
}
