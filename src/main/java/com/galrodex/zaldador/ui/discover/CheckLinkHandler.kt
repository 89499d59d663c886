/*
 * Opens the URL stored in the fragment's mCheckUrl once the server's check result allows it, and
 * chooses the screen by link_type. Types 1, 2 and 4 open a web page with different type values,
 * type 3 opens a dynamic detail page, and type 5 uses the common link opener. After any allowed
 * result the fragment's URL is cleared, so a repeated callback opens nothing.
 */
package com.galrodex.zaldador.ui.discover

import com.galrodex.zaldador.ext.getLastPathSegment
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.model.bean.CheckLinkBean

internal class CheckLinkHandler(
    private val fragment: SquareDynamicListFragment,
) : (CheckLinkBean) -> Unit {
    override fun invoke(item: CheckLinkBean) {
        // When allow is not true or the URL is blank, nothing opens and the URL is kept.
        if (item.allow == true && fragment.mCheckUrl.isNotBlank()) {
            when (item.link_type) {
                1 -> {
                    fragment.openWebPage(
                        url = fragment.mCheckUrl,
                        title = "",
                        previousPageData = fragment.curPageReportData
                    )
                }

                2 -> {
                    // For type 2 with join_server equal to 2, nothing opens but the URL is still
                    // cleared.
                    if (item.join_server != 2)
                        fragment.openWebPage(
                            url = fragment.mCheckUrl,
                            type = 2,
                            previousPageData = fragment.curPageReportData
                        )
                }

                3 -> {
                    // The URL's last path segment is used as the dynamic id, and a blank segment
                    // skips opening.
                    fragment.mCheckUrl.getLastPathSegment().takeIf { it.isNotBlank() }?.let {
                        fragment.openDynamic(
                            dynamicId = it,
                            longEssayUrl = item.new_long_essay_url,
                            previousPageData = fragment.curPageReportData,
                            mediaType = item.media_type
                        )
                    }
                }

                4 -> {
                    fragment.openWebPage(
                        url = fragment.mCheckUrl,
                        title = "",
                        type = 4,
                        previousPageData = fragment.curPageReportData
                    )
                }

                5 -> {
                    fragment.openCommonLinkWithDefaults(url = fragment.mCheckUrl, previousPageData = fragment.curPageReportData)
                }
                else -> {}
            }
            // Any link_type outside 1 to 5 also reaches this clear without opening anything.
            fragment.mCheckUrl = ""
        }
    }
}
