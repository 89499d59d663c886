/*
 * Passes a delete failure on the detail page to the fragment's sysDyDeleteLogic, the same path
 * that DeleteErrorHandler's detail constructor takes.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

class DynamicDeleteErrorHandler(private val fragment: DynamicDetailFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.sysDyDeleteLogic(it)
    }
}
