/*
 * Error callback for cancelling a like that forwards the AppException to the fragment's
 * sysDyDeleteLogic.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

class CancelLikeErrorHandler(private val fragment: DynamicImagesViewerFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.sysDyDeleteLogic(it)
    }
}
