/*
 * Shows the error message from a failed sub-group share as a short toast.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 分享子群错误处理器
 */
internal object ShareSubGroupErrorHandler : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        ToastUtils.showShort(e.errorMsg)
    }
}
