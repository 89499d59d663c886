/*
 * Binds one channel row under an expanded circle, showing its name and optional blank spacers
 * above and below.
 */
package com.galrodex.zaldador.ui.share.adapter.channelTree.provider

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.share.adapter.channelTree.ChannelTreeAdapter
import com.galrodex.zaldador.ui.share.adapter.channelTree.entity.ChannelNode

class ChannelProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = ChannelTreeAdapter.TYPE_CHANNEL

    override val layoutId: Int
        get() = R.layout.tree_channel

    /**
     * Nodes that are not a ChannelNode bind nothing. A spacer is hidden when its flag is false, so
     * only the rows that set showHeaderBlank or showFooterBlank get the extra gap.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        (item as? ChannelNode)?.let {
            helper.setText(R.id.tv_channel_name, it.channel.name)
                .setGone(R.id.v_header_blank, !it.showHeaderBlank)
                .setGone(R.id.v_footer_blank, !it.showFooterBlank)
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
    }

}
