/*
 * Shows the error message from a failed activity-list load and puts the fragment adapter's
 * load-more footer into its failed state.
 */
package com.galrodex.zaldador.ui.server

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

class CreateObserverActivityListError(private val fragment: ServerQuestionListFragment) {
    fun onActivityListError(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
        fragment.myDynamicAdapter.loadMoreModule.isEnableLoadMore = true
        fragment.myDynamicAdapter.loadMoreModule.loadMoreFail()
    }
}
