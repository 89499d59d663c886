/*
 * Acts on the server's verdict for the clicked link held in fragment.clickHttpStr. The optional
 * mJumpOtherPage callback runs first on every result. Navigation happens only when allow is true
 * and a link is stored. link_type picks the target: a web page for 1, 2 and 4, a dynamic for 3,
 * and a common link for 5, each receiving the current page's report data.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.getLastPathSegment
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.openWebPage

class JumpLinkHandler(private val fragment: DynamicCommentFragment) : (com.galrodex.model.bean.CheckLinkBean) -> Unit {
    override fun invoke(it: com.galrodex.model.bean.CheckLinkBean) {
        fragment.mJumpOtherPage?.invoke()
        // When allow is null or false, or clickHttpStr is blank, nothing opens and clickHttpStr is
        // left as is.
        if (it.allow == true && fragment.clickHttpStr.isNotBlank()) {
            // the checked link type decides which page the clicked link opens
            when (it.link_type) {
                // Type 1 uses openWebPage's default type, while 2 and 4 pass their own value.
                1 -> fragment.openWebPage(
                    url = fragment.clickHttpStr,
                    previousPageData = fragment.curPageReportData
                )

                2 -> {
                    val guildId = it.join_server
                    fragment.openWebPage(
                        url = fragment.clickHttpStr,
                        type = 2,
                        previousPageData = fragment.curPageReportData
                    )
                }

                3 -> {
                    // The dynamic id is the URL's last path segment; if that segment is blank
                    // nothing opens, but clickHttpStr is still cleared below.
                    val dynamicId = fragment.clickHttpStr.getLastPathSegment()
                    if (dynamicId.isNotBlank()) {
                        fragment.openDynamic(
                            dynamicId = dynamicId,
                            previousPageData = fragment.curPageReportData,
                            longEssayUrl = it.new_long_essay_url,
                            mediaType = it.media_type
                        )
                    }
                }

                4 -> {
                    fragment.openWebPage(
                        url = fragment.clickHttpStr,
                        type = 4,
                        previousPageData = fragment.curPageReportData
                    )
                }

                5 -> fragment.openCommonLinkWithDefaults(
                    fragment.clickHttpStr,
                    previousPageData = fragment.curPageReportData
                )
            }
            // Cleared after any allowed result, including unmatched link types, so the same link
            // cannot be opened twice.
            fragment.clickHttpStr = ""
        }
    }
}
