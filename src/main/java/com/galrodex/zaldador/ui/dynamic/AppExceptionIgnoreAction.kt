/*
 * Error handler that discards any AppException it receives and shows nothing.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

object AppExceptionIgnoreAction:(AppException) -> Unit{
    override fun invoke(it: AppException) {

    }
}
