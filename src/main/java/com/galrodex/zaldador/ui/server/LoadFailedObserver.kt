/*
 * Reports a failed list load with a toast and marks the fragment adapter's load-more as failed.
 */
package com.galrodex.zaldador.ui.server

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

class LoadFailedObserver(private val fragment: ServerVideoListFragment) {
    fun onLoadFailed(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
        // Load-more is enabled before the failure is reported, so the failed state is set on an
        // active module.
        fragment.myDynamicAdapter.loadMoreModule.isEnableLoadMore = true
        fragment.myDynamicAdapter.loadMoreModule.loadMoreFail()
    }
}
