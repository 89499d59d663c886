/*
 * Acts on a link-check result for the fragment's pending mCheckUrl. When the result allows it and
 * a URL is pending, it opens the URL in the way chosen by link_type, then clears mCheckUrl. A
 * later result then finds it blank and does nothing until a new URL is stored.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.getLastPathSegment
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.model.bean.CheckLinkBean

internal class CheckLinkHandler(
    private val fragment: ServerDynamicListFragment
) : (CheckLinkBean) -> Unit {
    override fun invoke(it: CheckLinkBean) {
        // Both conditions must hold; otherwise nothing opens and mCheckUrl keeps its value.
        if (it.allow == true && fragment.mCheckUrl.isNotBlank()) {
            when (it.link_type) {
                1 -> {
                    fragment.openWebPage(
                        url = fragment.mCheckUrl,
                        title = "",
                        previousPageData = fragment.curPageReportData
                    )
                }
                3 -> {
                    // The value from getLastPathSegment is used as the dynamic id; if it is blank
                    // nothing opens, but the URL is still cleared below.
                    val extractId = fragment.mCheckUrl.getLastPathSegment()
                    if (extractId.isNotBlank()) {
                        fragment.openDynamic(
                            dynamicId = extractId,
                            isFromServer = true,
                            fromPageCircleId = if (fragment.shouldCompareCircleId) fragment.serverID ?: "" else "",
                            previousPageData = fragment.curPageReportData,
                            longEssayUrl = it.new_long_essay_url,
                            mediaType = it.media_type
                        )
                    }
                }
                4 -> fragment.openWebPage(
                    url = fragment.mCheckUrl,
                    title = "",
                    type = 4,
                    previousPageData = fragment.curPageReportData
                )
                5 -> openCommonLinkWithDefaults(
                    fragment,
                    url = fragment.mCheckUrl,
                    previousPageData = fragment.curPageReportData
                )
                // Type 2 opens only when join_server is not 2; a link_type with no branch here
                // opens nothing but still clears the URL.
                2 -> if (it.join_server != 2) {
                    fragment.openWebPage(
                        url = fragment.mCheckUrl,
                        type = 2,
                        previousPageData = fragment.curPageReportData
                    )
                }
            }
            fragment.mCheckUrl = ""
        }
    }
}
