/*
 * Stateless singleton failure callback that toasts the error message carried by the AppException.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

internal object PersonalPageFragmentCreateObserver8Lambda2 : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
