/*
 * Shows the error message as a short toast when fetching face resources fails.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 表情资源拉取失败提示。
 */
internal object FaceBeanErrorObserver : (AppException) -> Unit {

    override fun invoke(t: AppException) {

        ToastUtils.showShort(t.errorMsg)
    }
}
