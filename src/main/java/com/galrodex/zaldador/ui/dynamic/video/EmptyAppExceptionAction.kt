/*
 * A single shared error callback that does nothing with the AppException it receives.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.mvvm.network.AppException

object EmptyAppExceptionAction : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
