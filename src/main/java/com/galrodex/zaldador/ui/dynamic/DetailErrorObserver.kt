/*
 * Handles a failed detail load. It first checks for a deleted system dynamic, then hides the
 * loader, cancels any pending load runnable and shows the bottom bar.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.network.AppException

// 动态详情出错回调自定义实现
class DetailErrorObserver(private val fragment: DynamicDetailFragment) :
    (AppException) -> Unit {

    override fun invoke(p1: AppException) {
        // 是否是系统动态删除类型
        fragment.sysDyDeleteLogic(p1)
        fragment.mDatabind.rlLoading.gone()
        fragment.mLoadRunnable?.let {
            fragment.mHandler.removeCallbacks(it)
        }
        fragment.mDatabind.llBottomContent.visible()
        // Only on the first load, and only when the error does not call for the empty view, does
        // it fall back to the list item data, if there is any.
        if (fragment.isFirstLoading && !fragment.isNeedShowEmptyView(p1)) {
            // 展示来自列表item数据
            val info = fragment.mDynamicListItem
            if (info != null) {
                fragment.showDynamicListItemContent(info)
            }
        }
    }
}
