/*
 * Passes each loaded video activity list to the fragment's updateListView.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.VideoActivityListBean

class UpdateListViewAction(private val fragment: DynamicVideoFragment):(VideoActivityListBean) -> Unit{
    override fun invoke(it: VideoActivityListBean) {
        fragment.updateListView(it)
    }
}
