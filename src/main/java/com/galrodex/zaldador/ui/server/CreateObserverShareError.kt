/*
 * Shows the error message of a failed share request as a short toast.
 */
package com.galrodex.zaldador.ui.server

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object CreateObserverShareError {

    fun showErrorToast(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
