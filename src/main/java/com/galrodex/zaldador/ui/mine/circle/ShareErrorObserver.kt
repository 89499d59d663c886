/*
 * Shows a failed share request's error message as a short toast; it holds no state.
 */
package com.galrodex.zaldador.ui.mine.circle

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

object ShareErrorObserver :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }

}
