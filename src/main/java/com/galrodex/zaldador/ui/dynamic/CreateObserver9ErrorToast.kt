/*
 * Handles an AppException by showing its error message as a short toast; as a singleton function
 * object, it is passed as an error callback.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal object CreateObserver9ErrorToast : (AppException) -> Unit {
    private fun showError(
        it: AppException
    ) {
        ToastUtils.showShort(it.errorMsg)
    }

    override fun invoke(p1: AppException) {
        showError(p1)
    }
}
