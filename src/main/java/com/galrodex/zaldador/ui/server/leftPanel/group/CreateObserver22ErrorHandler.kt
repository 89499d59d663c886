/*
 * Logs the raw error message for debugging and shows the user a fixed long toast in place of that
 * message.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.util.DkLogUtils

object CreateObserver22ErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        DkLogUtils.d(it.errorMsg)
        ToastUtils.showLong(R.string.pull_new_err_tips)
    }
}
