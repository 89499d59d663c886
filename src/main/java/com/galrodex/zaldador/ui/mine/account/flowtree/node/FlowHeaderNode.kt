/*
 * Month group header node carrying child entries, a month timestamp, and income and expense
 * totals.
 */
package com.galrodex.zaldador.ui.mine.account.flowtree.node

import com.chad.library.adapter.base.entity.node.BaseNode

class FlowHeaderNode (
    override val childNode: MutableList<BaseNode>?,
    val month: Long?,
    val income: Long?,
    val expense: Long?
) : BaseNode()
