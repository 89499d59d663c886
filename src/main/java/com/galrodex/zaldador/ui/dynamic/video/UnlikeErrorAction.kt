/*
 * Sends a failed unlike request's error to the fragment's sysDyDeleteLogic, with no other
 * handling.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.mvvm.network.AppException

class UnlikeErrorAction(
    private val fragment: DynamicVideoContentFragment
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.sysDyDeleteLogic(it)
    }
}
