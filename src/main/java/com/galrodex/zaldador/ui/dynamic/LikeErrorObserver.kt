/*
 * Hands a failed like request's AppException to the fragment's sysDyDeleteLogic, as
 * CancelLikeErrorObserver also does.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

internal class LikeErrorObserver(private val fragment: DynamicVideoFragment) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.sysDyDeleteLogic(it)
    }
}
