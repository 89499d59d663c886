/*
 * On failure, drops the pending gameRoomFenberexUrl so that a later success result opens nothing,
 * then shows the error message as a toast.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 获取Daoke链接错误处理器：清空链接并提示错误。
 */
internal class FenberexUrlErrorHandler(
    private val fragment: C2CChatFragment
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        val f = fragment
        f.gameRoomFenberexUrl = ""
        ToastUtils.showShort(error.errorMsg)
    }
}
