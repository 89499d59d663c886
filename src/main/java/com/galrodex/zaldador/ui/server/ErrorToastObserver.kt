/*
 * Shows an AppException's errorMsg as a short toast and does nothing else with the error.
 */
package com.galrodex.zaldador.ui.server

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object ErrorToastObserver {
    fun showErrorToast(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
    }
}
