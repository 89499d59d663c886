/*
 * Shows the errorMsg carried by the given AppException as a short toast, nothing more.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal object CreateObserverErrorToast : (AppException) -> kotlin.Unit {
    public override operator fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
