/*
 * On a failed request, logs the error message through DkLogUtils.d and shows the fixed pull-new
 * error tip as a long toast.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.util.DkLogUtils

internal object C2CChatFragmentObserver19ErrorLog : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        DkLogUtils.d(it.errorMsg)
        ToastUtils.showLong(R.string.pull_new_err_tips)
    }
}
