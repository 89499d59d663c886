/*
 * Shows the errorMsg of a given AppException as a short toast and does nothing else.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal object CreateObserverAddFaceErrorToast : (AppException) -> kotlin.Unit {
    public override operator fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
