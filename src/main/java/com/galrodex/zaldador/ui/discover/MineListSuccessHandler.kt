/*
 * Success callback that passes a loaded activity list page to the fragment's updateView for
 * display.
 */
package com.galrodex.zaldador.ui.discover

import com.galrodex.model.bean.SquareMineActivityListBean

internal class MineListSuccessHandler(
    private val fragment: SquareDynamicListFragment,
) : (SquareMineActivityListBean) -> Unit {
    override fun invoke(item: SquareMineActivityListBean) {
        fragment.updateView(item)
    }
}
