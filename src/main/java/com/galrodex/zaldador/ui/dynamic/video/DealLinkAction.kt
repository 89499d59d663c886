/*
 * Passes a link-check result to the fragment's dealLinkResult, then resets mCheckUrl to an empty
 * string.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.model.bean.CheckLinkBean

class DealLinkAction(
    private val fragment: DynamicVideoContentFragment
) : (CheckLinkBean) -> Unit {
    override fun invoke(it: CheckLinkBean) {
        fragment.run {
            dealLinkResult(it)
            mCheckUrl = ""
        }
    }
}
