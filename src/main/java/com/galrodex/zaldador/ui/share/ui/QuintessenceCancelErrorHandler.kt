/*
 * Shows the errorMsg of the received AppException in a short toast.
 */
package com.galrodex.zaldador.ui.share.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object QuintessenceCancelErrorHandler : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
