/*
 * Passes a loaded MineActivityListBean unchanged to the owning fragment's updateView.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.model.bean.MineActivityListBean

class ListLoadedObserver(private val fragment: ServerVideoListFragment) {
    fun onListLoaded(activityList: MineActivityListBean) {
        fragment.updateView(activityList)
    }
}
