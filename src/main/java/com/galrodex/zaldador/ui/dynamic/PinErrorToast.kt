/*
 * Shows an AppException's error message as a short toast; it holds no state.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object PinErrorToast : (AppException) -> Unit {
    override fun invoke(throwable: AppException) {
        ToastUtils.showShort(throwable.errorMsg)
    }
}
