/*
 * Singleton AppException callback whose invoke ignores the error and does nothing.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.mvvm.network.AppException

object C2CChatObserver4Error : (AppException) -> Unit{
    override fun invoke(error: AppException) {

    }
}
