/*
 * Shared error handler that drops any AppException without acting on it.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.mvvm.network.AppException

object IgnoreAppExceptionCallback : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        // no-op
    }
}
