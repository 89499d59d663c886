/*
 * Shows the exception's errorMsg as a short toast when adding a user to the server blacklist
 * fails.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object ServerBlacklistAddErrorHandler : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        ToastUtils.showShort(p1.errorMsg)
    }
}
