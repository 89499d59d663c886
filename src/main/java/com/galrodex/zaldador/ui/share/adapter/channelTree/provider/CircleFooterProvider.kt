/*
 * Supplies the static footer row that closes a circle's child list.
 */
package com.galrodex.zaldador.ui.share.adapter.channelTree.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.share.adapter.channelTree.ChannelTreeAdapter

class CircleFooterProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = ChannelTreeAdapter.TYPE_CIRCLE_FOOTER

    override val layoutId: Int
        get() = R.layout.tree_circle_footer

    /**
     * Nothing is bound, because the footer layout has no per-item data.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
    }
}
