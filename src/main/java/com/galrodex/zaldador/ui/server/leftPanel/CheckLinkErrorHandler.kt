/*
 * When a link check fails, shows the error message and clears clickHttpStr, so a later check
 * result finds a blank link and opens nothing.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 校验链接失败处理器：提示错误，并清空点击的链接。
 */
internal class CheckLinkErrorHandler(
    private val fragment: C2CChatFragment
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        val f = fragment
        ToastUtils.showShort(error.errorMsg)
        f.clickHttpStr = ""
    }
}
