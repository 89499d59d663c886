/*
 * Routes every like-request failure straight to the fragment's sysDyDeleteLogic.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

class DynamicDetailLikeErrorObserver(
    private val detailFragment: DynamicDetailFragment
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        detailFragment.sysDyDeleteLogic(it)
    }
}
