/*
 * On a failed list load, reports false to the fragment's optional result callback, toasts the
 * error, and re-enables load-more before marking it failed.
 */
package com.galrodex.zaldador.ui.server

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal class MineActivityListErrorHandler(
    private val fragment: ServerDynamicListFragment
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.getGetDynamicListResult()?.invoke(false)
        ToastUtils.showShort(it.errorMsg)
        fragment.mDynamicAdapter.loadMoreModule.isEnableLoadMore = true
        fragment.mDynamicAdapter.loadMoreModule.loadMoreFail()
    }
}
