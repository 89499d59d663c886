/*
 * Shows the error message from a failed custom face addition as a short toast.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 添加自定义表情错误处理器
 */
internal object CustomFaceErrorHandler : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        ToastUtils.showShort(e.errorMsg)
    }
}
