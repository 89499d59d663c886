/*
 * Handles a failed link check. It runs the optional mJumpOtherPage callback, toasts the error, and
 * clears clickHttpStr so a later successful check finds no link to open.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils

class JumpLinkErrorHandler(private val fragment: DynamicCommentFragment) : (com.galrodex.mvvm.network.AppException) -> Unit {
    override fun invoke(it: com.galrodex.mvvm.network.AppException) {
        fragment.mJumpOtherPage?.invoke()
        ToastUtils.showShort(it.errorMsg)
        fragment.clickHttpStr = ""
    }
}
