/*
 * Error handler that ignores the AppException and changes no state.
 */
package com.galrodex.zaldador

import com.galrodex.mvvm.network.AppException

object UserInfoErrorIgnore : (AppException) -> Unit{
    override fun invoke(p1: AppException) {

    }
}
