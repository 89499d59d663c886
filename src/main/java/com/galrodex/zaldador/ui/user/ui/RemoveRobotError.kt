/*
 * Stateless handler that shows the AppException's errorMsg as a short toast and does nothing else.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object RemoveRobotError : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
