/*
 * When invoked, drops the fragment's cached dynamic detail by setting it to null.
 */
package com.galrodex.zaldador.ui.web

internal class WebFragmentClearDynamicDetail(
    private val fragment: WebFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.mDynamicDetail = null
    }
}
