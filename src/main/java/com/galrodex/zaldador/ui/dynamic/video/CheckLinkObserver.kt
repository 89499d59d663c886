/*
 * Handles a link-check result by forwarding allowed results to the fragment, then clearing its
 * pending check URL.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.model.bean.CheckLinkBean

private class CheckLinkObserver(
    private val fragment: DynamicVideoContentFragment
) : (CheckLinkBean) -> Unit {

    override fun invoke(result: CheckLinkBean) {
        if (result.allow == true) {
            fragment.dealLinkResult(result)
        }
        // This runs on every result, so a false or null allow still resets the URL.
        fragment.mCheckUrl = ""
    }
}
