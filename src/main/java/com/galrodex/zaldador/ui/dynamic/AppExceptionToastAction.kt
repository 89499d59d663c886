/*
 * Error handler that shows the exception's errorMsg to the user as a short toast.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object AppExceptionToastAction:(AppException) -> Unit{
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
