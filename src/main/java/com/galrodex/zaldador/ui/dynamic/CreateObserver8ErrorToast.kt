/*
 * Shows an AppException's error message in a short toast, so it can be used wherever an
 * AppException handler function is expected.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal object CreateObserver8ErrorToast : (AppException) -> Unit {
    private fun showError(
        it: AppException
    ) {
        ToastUtils.showShort(it.errorMsg)
    }

    override fun invoke(p1: AppException) {
        showError(p1)
    }
}
