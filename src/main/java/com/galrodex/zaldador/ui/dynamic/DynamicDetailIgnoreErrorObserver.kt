/*
 * A shared no-op error handler for requests whose failures are dropped without feedback.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

object DynamicDetailIgnoreErrorObserver : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
