/*
 * Shows the exception's errorMsg as a short toast when an unblock request fails.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object UnblockUserErrorHandler : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        ToastUtils.showShort(p1.errorMsg)
    }
}
