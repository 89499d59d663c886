/*
 * Error handler that shows the exception's errorMsg as a short toast.
 */
package com.galrodex.zaldador

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object ToastErrorShower : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        ToastUtils.showShort(p1.errorMsg)
    }
}
