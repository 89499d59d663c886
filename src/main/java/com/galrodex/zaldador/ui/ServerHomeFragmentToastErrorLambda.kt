package com.galrodex.zaldador.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * Shows the error message as a toast.
 */
internal object ServerHomeFragmentToastErrorLambda : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        // Only errorMsg is shown; nothing else from the error reaches the user.
        ToastUtils.showShort(error.errorMsg)
    }
}
