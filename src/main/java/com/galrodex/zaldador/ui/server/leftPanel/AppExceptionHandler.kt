/*
 * Receives AppException values and takes no action on any of them.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.mvvm.network.AppException

internal object AppExceptionHandler : Function1<AppException, Unit> {
    override fun invoke(e: AppException) {

    }
}
