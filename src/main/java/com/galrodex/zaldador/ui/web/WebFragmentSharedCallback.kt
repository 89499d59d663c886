/*
 * Passes a share result JSON to the fragment, turning null into an empty string.
 */
package com.galrodex.zaldador.ui.web

internal class WebFragmentSharedCallback(
    private val fragment: WebFragment,
) : (String?) -> Unit {
    override fun invoke(json: String?) {
        fragment.triggerOnShared(json ?: "")
    }
}
