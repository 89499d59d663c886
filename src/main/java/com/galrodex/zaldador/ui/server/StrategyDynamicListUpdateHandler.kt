/*
 * Forwards each loaded MineActivityListBean to the fragment's updateView, so a plain function
 * callback can refresh the fragment.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.model.bean.MineActivityListBean

class StrategyDynamicListUpdateHandler(
    private val fragment: StrategyDynamicListFragment,
) : (MineActivityListBean) -> Unit {
    override fun invoke(data: MineActivityListBean) {
        fragment.updateView(data)
    }
}
