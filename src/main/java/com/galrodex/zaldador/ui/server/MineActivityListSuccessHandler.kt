/*
 * On a successful list load, reports true to the fragment's optional result callback, then passes
 * the data to updateView.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.model.bean.MineActivityListBean

internal class MineActivityListSuccessHandler(
    private val fragment: ServerDynamicListFragment
) : (MineActivityListBean) -> Unit {
    override fun invoke(it: MineActivityListBean) {
        fragment.getGetDynamicListResult()?.invoke(true)
        fragment.updateView(it)
    }
}
