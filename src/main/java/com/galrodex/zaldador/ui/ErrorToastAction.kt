/*
 * Shows an AppException's error message as a short toast and does nothing else.
 */
package com.galrodex.zaldador.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal object ErrorToastAction : (AppException) -> Unit {

    override fun invoke(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
    }
}
