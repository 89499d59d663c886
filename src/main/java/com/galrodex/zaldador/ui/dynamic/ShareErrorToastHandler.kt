package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * It holds no state, so one object serves every share failure. It passes errorMsg to ToastUtils.showShort.
 */
internal object ShareErrorToastHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
