package com.galrodex.zaldador.ui.share.adapter.channelTree.entity

import com.chad.library.adapter.base.entity.node.BaseNode
import com.galrodex.model.bean.ChannelV3

/**
 * A channel under a circle in the share tree. The circle's name and icon travel with it so a
 * click can share without looking the circle up; the blank flags pad the first and last channel.
 */
class ChannelNode(
    val channel: ChannelV3,
    val circleName: String,
    val showHeaderBlank: Boolean,
    val showFooterBlank: Boolean,
    val circleIcon: String
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
