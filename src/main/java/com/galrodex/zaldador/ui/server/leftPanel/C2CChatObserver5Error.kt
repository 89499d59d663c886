/*
 * AppException callback that drops the error silently; shared object instance.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.mvvm.network.AppException

object C2CChatObserver5Error : (AppException) -> Unit{
    override fun invoke(error: AppException) {

    }
}
