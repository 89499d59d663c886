/*
 * Toasts a failed comment-page load and marks the adapter's load-more as failed.
 */
package com.galrodex.zaldador.ui.dynamic

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 动态评论加载失败
 */
internal class CommentsLoadError(private val owner: QACommentFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
        owner.mAdapter.loadMoreModule.loadMoreFail()
        // Shows the empty view only if no cursor is set yet, meaning the first page failed, and
        // the list is empty; later page failures keep the current list.
        if (TextUtils.isEmpty(owner.mCursor) && owner.mAdapter.isDataEmpty()) {
            owner.setEmptyView()
        }
    }
}
