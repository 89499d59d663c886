/*
 * Opens the screen that matches a link-check result, using the URL the fragment stored earlier in
 * mCheckUrl. Nothing happens unless the check allows the link and that URL is not blank. After any
 * dispatch, including a link_type that matches no case, the stored URL is cleared so the same
 * result cannot open it again.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ext.getLastPathSegment
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.model.bean.CheckLinkBean

class StrategyDynamicListLinkHandler(
    private val fragment: StrategyDynamicListFragment,
) : (CheckLinkBean) -> Unit {
    override fun invoke(checkLink: CheckLinkBean) {
        // A null allow counts as not allowed.
        if (checkLink.allow == true && fragment.mCheckUrl.isNotBlank()) {
            when (checkLink.link_type) {
                1 -> {// 网页
                    fragment.openWebPage(
                        url = fragment.mCheckUrl,
                        title = "",
                        previousPageData = fragment.curPageReportData
                    )
                }
                // Opened with type 2, and not opened at all when join_server equals 2.
                2 -> {
                    // 邀请链接
                    if (checkLink.join_server != 2) {
                        fragment.openWebPage(
                            url = fragment.mCheckUrl,
                            type = 2,
                            previousPageData = fragment.curPageReportData
                        )
                    }
                }
                3 -> {//动态
                    // The post id is the URL's last path segment. A URL without one opens nothing,
                    // but it is still cleared below.
                    val dynamicId = fragment.mCheckUrl.getLastPathSegment()
                    if (dynamicId.isNotBlank()) {
                        fragment.openDynamic(
                            dynamicId,
                            previousPageData = fragment.curPageReportData,
                            longEssayUrl = checkLink.new_long_essay_url,
                            mediaType = checkLink.media_type
                        )
                    }
                }

                // Opens the same web page as case 1, but with type 4.
                4 -> {
                    fragment.openWebPage(
                        url = fragment.mCheckUrl,
                        title = "",
                        type = 4,
                        previousPageData = fragment.curPageReportData
                    )
                }

                5 -> {
                    fragment.openCommonLinkWithDefaults(
                        fragment.mCheckUrl,
                        fragment.curPageReportData
                    )
                }
            }
            // Cleared only inside the allowed branch, so a denied result leaves mCheckUrl set.
            fragment.mCheckUrl = ""
        }
    }
}
