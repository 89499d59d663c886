/*
 * Reports a failure by showing the AppException's errorMsg in a short toast.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal object CreateObserverEmojisErrorToast : (AppException) -> kotlin.Unit {
    public override operator fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
