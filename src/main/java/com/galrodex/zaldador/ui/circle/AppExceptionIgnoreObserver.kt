/*
 * A no-op AppException callback that discards any error it receives.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.mvvm.network.AppException

/**
 * 空实现
 */
object AppExceptionIgnoreObserver : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
    }
}
