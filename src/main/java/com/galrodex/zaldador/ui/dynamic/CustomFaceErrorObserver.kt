/*
 * Shows the error message as a short toast when fetching the custom face list fails.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 自定义表情列表拉取失败回调。
 */
internal object CustomFaceErrorObserver : (AppException) -> Unit {

    override fun invoke(t: AppException) {

        ToastUtils.showShort(t.errorMsg)
    }
}
