/*
 * Shows the failure's errorMsg as a short toast and does nothing else with the exception.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils

object ToastErrorHandler : (com.galrodex.mvvm.network.AppException) -> Unit {
    override fun invoke(it: com.galrodex.mvvm.network.AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
