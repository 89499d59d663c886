/*
 * Shows the error message of a failed channel notification update as a short toast.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

private object ChannelNotifyErrorToast : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
