/*
 * Shows an AppException's error message as a short toast, the same way PinErrorToast does.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object UnpinErrorToast : (AppException) -> Unit {
    override fun invoke(throwable: AppException) {
        ToastUtils.showShort(throwable.errorMsg)
    }
}
