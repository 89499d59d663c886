/*
 * Supplies a new StrategyDynamicListAdapter on each call, for use wherever a no-argument adapter
 * factory function is expected.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ui.server.adapter.StrategyDynamicListAdapter

object StrategyDynamicListAdapterProvider : () -> StrategyDynamicListAdapter {
    override fun invoke(): StrategyDynamicListAdapter {
        return StrategyDynamicListAdapter()
    }
}
