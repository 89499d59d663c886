/*
 * Error callback object: any AppException it receives surfaces as a short errorMsg toast.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object C2CChatObserver9Error : (AppException) -> Unit{
    override fun invoke(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
    }
}
