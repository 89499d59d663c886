/*
 * Toasts the server's error message when loading more replies under a comment fails; the list is
 * left untouched.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 更多回复加载失败
 */
internal object ItemMoreRepliesError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
