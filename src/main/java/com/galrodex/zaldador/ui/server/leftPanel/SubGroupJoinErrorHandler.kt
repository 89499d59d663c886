/*
 * When a sub-group join fails, shows the error and clears the group id and name that
 * ShareSubGroupHandler stored for the success handler.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 加入子群错误处理器：提示错误并清空子群信息。
 */
internal class SubGroupJoinErrorHandler(
    private val fragment: C2CChatFragment
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        val f = fragment
        ToastUtils.showShort(error.errorMsg)
        f.mSubIMgroupId = ""
        f.mSubGroupName = ""
    }
}
