/*
 * Opens the given URL through the app's common link handler, passing the cached previous web page
 * string along with it.
 */
package com.galrodex.zaldador.ui.web

import com.galrodex.zaldador.ext.openCommonLink
import com.galrodex.zaldador.util.CacheUtil

internal class WebFragmentOpenUrlAction(
    private val fragment: WebFragment,
    private val url: String,
) : () -> Unit {
    override fun invoke() {
        fragment.openCommonLink(
            url,
            CacheUtil.getWebPreviousPageStr(),
        )
    }
}
