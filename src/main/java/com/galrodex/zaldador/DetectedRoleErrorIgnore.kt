/*
 * Takes an AppException and discards it, with no action.
 */
package com.galrodex.zaldador

import com.galrodex.mvvm.network.AppException

object DetectedRoleErrorIgnore : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
