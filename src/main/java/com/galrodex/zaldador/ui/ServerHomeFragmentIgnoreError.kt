package com.galrodex.zaldador.ui

import com.galrodex.mvvm.network.AppException

/**
 * Error handler that ignores the failure.
 */
internal object ServerHomeFragmentIgnoreError : (AppException) -> Unit {
    /**
     * Does nothing, so a failed request leaves the current screen state unchanged.
     */
    override fun invoke(error: AppException) = Unit
}
