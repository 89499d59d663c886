/*
 * Error callback that ignores the exception, with no toast, log or state change.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.mvvm.network.AppException

object CreateObserver21ErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
