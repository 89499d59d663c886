/*
 * Renders newly loaded detail data and hides the empty view. It expands the toolbar only on the
 * first load.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.ActivityV1

// 更新界面
class UpdateViewObserver(private val fragment: DynamicDetailFragment) :
    (ActivityV1) -> Unit {

    override fun invoke(p1: ActivityV1) {
        fragment.updateView(p1)
        fragment.showOrHideEmptyView(isShow = false)
        if (fragment.isFirstLoading) {
            fragment.setToolBarExpanded()
        }
    }
}
