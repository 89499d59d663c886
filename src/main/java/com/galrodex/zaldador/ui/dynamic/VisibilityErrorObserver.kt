/*
 * Shows the exception's error message as a short toast when a visibility change fails.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

// 修改可见性
object VisibilityErrorObserver : (AppException) -> Unit {

    override fun invoke(p1: AppException) {
        ToastUtils.showShort(p1.errorMsg)
    }
}
