/*
 * An error callback with an empty body: any AppException passed in is dropped without effect.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

internal object IgnoreErrorObserver : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
