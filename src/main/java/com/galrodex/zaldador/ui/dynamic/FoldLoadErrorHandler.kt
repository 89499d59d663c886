/*
 * Handles a failure while loading the folded comment list. It toasts the error and marks the
 * adapter's load-more as failed. It shows the empty view only when mFoldCursor is empty and the
 * adapter holds no data.
 */
package com.galrodex.zaldador.ui.dynamic

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils

class FoldLoadErrorHandler(private val fragment: DynamicCommentFragment) : (com.galrodex.mvvm.network.AppException) -> Unit {
    override fun invoke(it: com.galrodex.mvvm.network.AppException) {
        ToastUtils.showShort(it.errorMsg)
        fragment.mAdapter.loadMoreModule.loadMoreFail()
        if (TextUtils.isEmpty(fragment.mFoldCursor) && fragment.mAdapter.isDataEmpty()) {
            fragment.setEmptyView()
        }
    }
}
