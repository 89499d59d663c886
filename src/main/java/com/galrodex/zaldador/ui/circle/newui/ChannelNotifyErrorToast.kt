package com.galrodex.zaldador.ui.circle.newui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * Shows the error message of a failed channel message tip update.
 */
internal object ChannelNotifyErrorToast : (AppException) -> Unit {
    /**
     * Only the server's error text is shown; nothing is retried or rolled back.
     */
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
