/*
 * AppException callback object whose invoke leaves the error unhandled entirely.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.mvvm.network.AppException

object C2CChatObserver7Error : (AppException) -> Unit{
    override fun invoke(error: AppException) {

    }
}
