/*
 * Function object that puts an AppException's errorMsg on screen as a short toast.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal object CreateObserverAttendanceErrorToast : (AppException) -> kotlin.Unit {
    public override operator fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
