/*
 * Shows the server's error message as a short toast when a visibility change fails.
 */
package com.galrodex.zaldador.ui.web

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal object VisibleErrorObserver : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
