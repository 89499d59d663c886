/*
 * On failure, clears the fragment's gameRoomFenberexUrl and shows the error message as a short
 * toast.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

class CreateObserver2ErrorHandler(private val fragment: GroupChatFragmentV2) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Clearing the url stops the success handler from opening it later.
        fragment.gameRoomFenberexUrl = ""
        ToastUtils.showShort(it.errorMsg)
    }
}
