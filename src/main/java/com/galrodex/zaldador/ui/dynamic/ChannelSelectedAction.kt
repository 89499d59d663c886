/*
 * Applies a channel picked in a channel dialog to the current dynamic through
 * modifyChannelAndCatalog on the fragment's view model. The public invoke accepts a nullable
 * channel id, turns null into an empty string, and delegates to the page implementation chosen by
 * constructor. Both implementations send, in order, the activity id, the chosen catalog id, the
 * dynamic's current circle channel id and the new channel id.
 */
package com.galrodex.zaldador.ui.dynamic

/**
 * 频道选择回调：动态详情、视频页各用其一。
 */
class ChannelSelectedAction private constructor(private val action: (String, String?) -> Unit) :
    (String?, String?) -> Unit {

    /** The channel dialog may report no channel id; it is then sent empty. */
    override fun invoke(channelId: String?, catalogId: String?) = action(channelId.orEmpty(), catalogId)

    constructor(fragment: DynamicDetailFragment) : this(DetailChannelSelectedAction(fragment))

    constructor(fragment: DynamicVideoFragment) : this(VideoChannelSelectedAction(fragment))

    // 圈组频道选择回调实现
    private class DetailChannelSelectedAction(private val fragment: DynamicDetailFragment) :
        (String, String?) -> Unit {
        override fun invoke(channelId: String, catalogId: String?) {
            // If no detail is loaded, the activity id and the old channel id become empty strings.
            // The catalog id is passed through even when it is null.
            fragment.mViewModel.modifyChannelAndCatalog(
                fragment.mDynamicDetail?.activity_id ?: "",
                catalogId,
                fragment.mDynamicDetail?.circle_channel?.circle_channel_id ?: "",
                channelId
            )
        }
    }

    private class VideoChannelSelectedAction(private val fragment: DynamicVideoFragment):(String, String?) -> Unit{
        override fun invoke(channelId: String, catalogId: String?) {
            val originalChannelId = fragment.mDynamicDetail?.circle_channel?.circle_channel_id ?: ""
            fragment.mViewModel.modifyChannelAndCatalog(
                fragment.mDynamicDetail?.activity_id ?: "",
                catalogId,
                originalChannelId,
                channelId
            )
        }
    }
}
