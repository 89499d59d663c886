/*
 * Receives errors from the delete request and drops them without any feedback.
 */
package com.galrodex.zaldador.ui.web

import com.galrodex.mvvm.network.AppException

internal object DeleteDynamicErrorObserver: Function1<AppException, Unit>{
    override fun invoke(it: AppException) {}
}
