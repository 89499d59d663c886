package com.galrodex.zaldador.ui.share.adapter.channelTree.entity

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * The footer row below a circle in the share tree; it has no data.
 */
class CircleFooterNode : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
