/*
 * Exposes one event, visitorLoginSucResult, that carries a Boolean result to observers.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.base.SingleLiveEvent
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

class ApplicationViewModel: BaseViewModel() {
    var visitorLoginSucResult = SingleLiveEvent<Boolean>()
}
