package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * Shows the error message when the invite link for copying could not be loaded.
 */
internal object InviteLinkCopyErrorObserver : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Shows errorMsg only; no other state changes.
        ToastUtils.showShort(it.errorMsg)
    }
}
