/*
 * Shows the error message of a failed circle details request as a short toast.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

private object MoreCircleErrorToast : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
