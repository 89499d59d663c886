package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * Shows the error message when clearing the pinned message fails.
 */
internal object TopMessageClearErrorObserver : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Shows errorMsg only; topMsg stays as it was.
        ToastUtils.showShort(it.errorMsg)
    }
}
