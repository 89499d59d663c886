/*
 * Lists coin records as a tree of header and item nodes, each drawn by its own provider, with
 * load-more paging mixed in through LoadMoreModule.
 */
package com.galrodex.zaldador.ui.mine.account

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.galrodex.zaldador.ui.mine.account.flowtree.node.FlowHeaderNode
import com.galrodex.zaldador.ui.mine.account.flowtree.node.FlowItemNode
import com.galrodex.zaldador.ui.mine.account.flowtree.provider.FlowHeaderProvider
import com.galrodex.zaldador.ui.mine.account.flowtree.provider.FlowItemProvider

class CoinFlowAdapter: BaseNodeAdapter(), LoadMoreModule {

    companion object {
        const val TYPE_COIN_FLOW_HEADER = 1
        const val TYPE_COIN_FLOW_ITEM = 2
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Any node that is neither a header nor an item gets -1, a type that neither of the two
        // constants above uses.
        return when(data[position]) {
            is FlowHeaderNode -> TYPE_COIN_FLOW_HEADER
            is FlowItemNode -> TYPE_COIN_FLOW_ITEM
            else -> -1
        }
    }

    /**
     * Both providers are added as full-span, so each row fills the whole width even in a grid
     * layout.
     */
    init {
        addFullSpanNodeProvider(FlowHeaderProvider())
        addFullSpanNodeProvider(FlowItemProvider())
    }
}
