/*
 * When a page fails to load, shows the error message as a toast, then re-enables load-more before
 * marking it failed so the list can retry.
 */
package com.galrodex.zaldador.ui.discover

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal class MineListErrorHandler(
    private val fragment: SquareDynamicListFragment,
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
        fragment.myDynamicAdapter.loadMoreModule.isEnableLoadMore = true
        fragment.myDynamicAdapter.loadMoreModule.loadMoreFail()
    }
}
