/*
 * Shows the errorMsg of the AppException it receives in a short toast, with no other state change.
 */
package com.galrodex.zaldador.ui.share.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object PushCancelErrorHandler : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
