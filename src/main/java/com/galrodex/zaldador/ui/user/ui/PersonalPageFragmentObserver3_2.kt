/*
 * Shows the error message of any AppException as a short toast; it holds no state, so a single
 * object serves every caller.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal object PersonalPageFragmentObserver3_2 : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
