/*
 * Shows the server's error message as a short toast when deleting a comment or reply fails.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 动态评论（回复）删除失败
 */
internal object CommentDeleteError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
