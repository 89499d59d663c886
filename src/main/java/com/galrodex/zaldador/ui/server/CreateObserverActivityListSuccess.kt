/*
 * Forwards a successfully loaded activity list, unchanged, to the fragment's updateView method.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.model.bean.MineActivityListBean

class CreateObserverActivityListSuccess(private val fragment: ServerQuestionListFragment) {
    fun onActivityListLoaded(it: MineActivityListBean) {
        fragment.updateView(it)
    }
}
