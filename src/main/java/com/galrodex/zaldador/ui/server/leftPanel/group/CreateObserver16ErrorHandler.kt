/*
 * Handles an AppException by showing its message in a short toast and clearing the fragment's
 * tempVoteID.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

class CreateObserver16ErrorHandler(private val fragment: GroupChatFragmentV2) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
        // This keeps a failed vote's id from being cached by a later success.
        fragment.tempVoteID = 0
    }
}
