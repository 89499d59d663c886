/*
 * Shows the AppException's error message as a short toast and changes no fragment state.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 错误提示处理器，与 ErrorToastHandler 逻辑相同。
 */
internal object ErrorToastHandlerTwo : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
    }
}
