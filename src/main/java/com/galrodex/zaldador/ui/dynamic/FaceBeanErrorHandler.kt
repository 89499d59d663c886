/*
 * Toasts the errorMsg when loading the face bean fails and does nothing else.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils

object FaceBeanErrorHandler : (com.galrodex.mvvm.network.AppException) -> Unit {
    override fun invoke(it: com.galrodex.mvvm.network.AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
