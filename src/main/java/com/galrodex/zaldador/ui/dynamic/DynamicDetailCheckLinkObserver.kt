/*
 * Passes a link-check result to the detail fragment for handling, then clears the fragment's
 * pending check URL.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.CheckLinkBean

class DynamicDetailCheckLinkObserver(
    private val detailFragment: DynamicDetailFragment
) : (CheckLinkBean) -> Unit {
    override fun invoke(it: CheckLinkBean) {
        detailFragment.dealLinkResult(it)
        detailFragment.mCheckUrl = ""
    }
}
