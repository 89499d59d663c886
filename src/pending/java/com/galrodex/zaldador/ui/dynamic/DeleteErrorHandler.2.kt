package com.galrodex.zaldador.ui.dynamic

/**
 * Passes a failed delete to the fragment, which owns the error handling.
 */
class DeleteErrorHandler(private val fragment: DynamicVideoFragment) : (com.galrodex.mvvm.network.AppException) -> Unit {
    override fun invoke(error: com.galrodex.mvvm.network.AppException) {
        fragment.sysDyDeleteLogic(error)
    }
}
