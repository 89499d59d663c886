/*
 * Leaf coin-flow entry, childless by default, holding a title, signed delta, balance text and
 * update timestamp.
 */
package com.galrodex.zaldador.ui.mine.account.flowtree.node

import com.chad.library.adapter.base.entity.node.BaseNode

class FlowItemNode (
    override val childNode: MutableList<BaseNode>? = null,
    val title: String?,
    val delta: Long?,
    val balance: String?,
    val update_at: Long?
) : BaseNode()
