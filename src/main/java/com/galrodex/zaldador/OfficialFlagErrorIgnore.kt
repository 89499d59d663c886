/*
 * Error handler that ignores the AppException; it has no side effects.
 */
package com.galrodex.zaldador

import com.galrodex.mvvm.network.AppException

object OfficialFlagErrorIgnore : (AppException) -> Unit {
    override fun invoke(p1: AppException) {

    }
}
