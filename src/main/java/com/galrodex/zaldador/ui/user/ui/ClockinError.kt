/*
 * Stateless handler that shows the AppException's errorMsg as a short toast and changes no state.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object ClockinError : Function1<AppException, Unit> {
    override fun invoke(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
    }
}
