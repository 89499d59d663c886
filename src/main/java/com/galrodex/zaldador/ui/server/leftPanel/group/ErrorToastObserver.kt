package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * Shows the error message of a failed request.
 */
internal object ErrorToastObserver : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Shows errorMsg only and changes no screen state.
        ToastUtils.showShort(it.errorMsg)
    }
}
