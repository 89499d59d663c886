package com.galrodex.zaldador.ui.share.adapter.channelTree.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp
import com.galrodex.model.bean.ServerConcise

/**
 * A circle in the share tree. Its channels are the child nodes, shown when expanded; every circle
 * but the last carries a footer node that separates it from the next one.
 */
class CircleNode(
    val circle: ServerConcise,
    channels: List<ChannelNode>,
    val isLast: Boolean
) : BaseExpandNode(), NodeFooterImp {

    init {
        // Circles start collapsed.
        isExpanded = false
    }

    override val childNode: MutableList<BaseNode> = channels.toMutableList()

    override val footerNode: BaseNode? = if (isLast) null else CircleFooterNode()
}
