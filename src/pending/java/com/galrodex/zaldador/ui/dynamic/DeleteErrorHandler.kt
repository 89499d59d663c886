package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

/**
 * Hands a failed delete request's exception to the fragment's sysDyDeleteLogic.
 */
class DeleteErrorHandler(private val fragment: DynamicDetailFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.sysDyDeleteLogic(it)
    }
}
