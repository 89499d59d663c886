/*
 * Hands a failed cancel-like request's AppException to the fragment's sysDyDeleteLogic for
 * handling.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

internal class CancelLikeErrorObserver(private val fragment: DynamicVideoFragment) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.sysDyDeleteLogic(it)
    }
}
