/*
 * Assigns a view type to each node in the adapter's flattened tree list, and BaseNodeAdapter uses
 * that type to pick the provider registered for it. The providers are registered in init, before
 * any data is bound: circles and channels as full-span rows, and the circle footer as a footer
 * node.
 */
package com.galrodex.zaldador.ui.share.adapter.channelTree

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.galrodex.zaldador.ui.share.adapter.channelTree.entity.ChannelNode
import com.galrodex.zaldador.ui.share.adapter.channelTree.entity.CircleFooterNode
import com.galrodex.zaldador.ui.share.adapter.channelTree.entity.CircleNode
import com.galrodex.zaldador.ui.share.adapter.channelTree.provider.ChannelProvider
import com.galrodex.zaldador.ui.share.adapter.channelTree.provider.CircleFooterProvider
import com.galrodex.zaldador.ui.share.adapter.channelTree.provider.CircleProvider

class ChannelTreeAdapter : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(CircleProvider())
        addFullSpanNodeProvider(ChannelProvider())
        addFooterNodeProvider(CircleFooterProvider())
    }

    /**
     * A node of any other class gets -1, and no provider is registered for that type.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is CircleNode -> TYPE_CIRCLE
            is ChannelNode -> TYPE_CHANNEL
            is CircleFooterNode -> TYPE_CIRCLE_FOOTER
            else -> -1
        }
    }

    /**
     * These values must match the itemViewType each provider returns.
     */
    companion object {
        const val TYPE_CIRCLE = 1
        const val TYPE_CIRCLE_FOOTER = 2
        const val TYPE_CHANNEL = 3
    }
}
