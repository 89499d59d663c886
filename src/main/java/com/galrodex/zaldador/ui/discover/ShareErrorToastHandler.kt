/*
 * Error callback that shows the failed request's message as a short toast and does nothing else.
 */
package com.galrodex.zaldador.ui.discover

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal object ShareErrorToastHandler : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
    }
}
