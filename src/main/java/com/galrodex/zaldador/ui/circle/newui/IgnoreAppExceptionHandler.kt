/*
 * Swallows an AppException with no toast, state change or logging.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.mvvm.network.AppException

internal object IgnoreAppExceptionHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // 忽略
    }
}
