/*
 * Acts on a link-check result for the URL the fragment stored in mCheckUrl, opening it by a route
 * chosen from link_type. Nothing runs unless the result allows the link and the URL is non-blank.
 * After any allowed result the URL is cleared, so the fragment must set mCheckUrl before the check
 * result arrives.
 */
package com.galrodex.zaldador.ui.mine.circle

import com.galrodex.viewmodel.DynamicViewModel
import com.galrodex.zaldador.ext.getLastPathSegment
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.model.bean.CheckLinkBean

class CheckLinkObserver<VM : DynamicViewModel>(private val fragment: BaseDynamicListFragment<VM>) :
    (CheckLinkBean) -> Unit {
    override fun invoke(it: CheckLinkBean) {
        if (it.allow == true && fragment.mCheckUrl.isNotBlank()) {
            when (it.link_type) {
                1 -> {
                    fragment.openWebPage(url = fragment.mCheckUrl, title = "", previousPageData = fragment.curPageReportData)
                }

                3 -> {
                    // The dynamic id is the URL's last path segment; a blank segment opens
                    // nothing, though the URL is still cleared below.
                    val dynamicId = getLastPathSegment(fragment.mCheckUrl)
                    if (dynamicId.isNotBlank()) {
                        fragment.openDynamic(
                            dynamicId, previousPageData = fragment.curPageReportData,
                            longEssayUrl = it.new_long_essay_url, mediaType = it.media_type
                        )
                    }
                }

                2 -> {
                    when (it.join_server) {
                        2 -> {
                        }
                        else -> {
                            fragment.openWebPage(
                                url = fragment.mCheckUrl,
                                type = 2,
                                previousPageData = fragment.curPageReportData
                            )
                        }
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
                    fragment.openCommonLinkWithDefaults(fragment.mCheckUrl, fragment.curPageReportData)
                }
            }
            // Runs for every allowed result, including link_type values with no branch, so a
            // repeated result with no new URL fails the non-blank check and opens nothing.
            fragment.mCheckUrl = ""
        }
    }

}
