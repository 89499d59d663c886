/*
 * Handles a failed list load by showing the error message as a long toast, then re-enabling
 * load-more on the fragment's adapter and marking that load as failed.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.util.ZHToastUtils

class StrategyDynamicListErrorHandler(
    private val fragment: StrategyDynamicListFragment,
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        ZHToastUtils.showLongFormat(error.errorMsg)
        fragment.mStrategyDynamicListAdapter.loadMoreModule.isEnableLoadMore = true
        fragment.mStrategyDynamicListAdapter.loadMoreModule.loadMoreFail()
    }
}
