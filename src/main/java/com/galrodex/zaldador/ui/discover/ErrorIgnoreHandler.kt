/*
 * Error callback that discards any AppException, for requests whose failure needs no reaction.
 */
package com.galrodex.zaldador.ui.discover

import com.galrodex.mvvm.network.AppException

internal object ErrorIgnoreHandler : (AppException) -> Unit {
    override fun invoke(error: AppException) = Unit
}
