/*
 * Error handler that discards the AppException, changing nothing.
 */
package com.galrodex.zaldador

import com.galrodex.mvvm.network.AppException

object ImConfigsErrorIgnore : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        // Do nothing
    }
}
