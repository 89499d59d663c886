/*
 * Reports a failed next-page load: shows the error as a short toast, then turns load-more back on
 * and marks it failed on the adapter's load-more module.
 */
package com.galrodex.zaldador.ui.mine.circle

import com.galrodex.viewmodel.DynamicViewModel
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

class LoadMoreErrorObserver<VM : DynamicViewModel>(private val fragment: BaseDynamicListFragment<VM>) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
        fragment.myDynamicAdapter.loadMoreModule.isEnableLoadMore = true
        fragment.myDynamicAdapter.loadMoreModule.loadMoreFail()
    }

}
