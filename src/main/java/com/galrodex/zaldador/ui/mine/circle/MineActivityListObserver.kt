/*
 * Passes each received activity list straight to the fragment's updateView, unchanged; the
 * fragment alone decides how it is shown.
 */
package com.galrodex.zaldador.ui.mine.circle

import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.viewmodel.DynamicViewModel

class MineActivityListObserver<VM : DynamicViewModel>(private val fragment: BaseDynamicListFragment<VM>) :
    (MineActivityListBean) -> Unit {
    override fun invoke(it: MineActivityListBean) {
        fragment.updateView(it)
    }

}
