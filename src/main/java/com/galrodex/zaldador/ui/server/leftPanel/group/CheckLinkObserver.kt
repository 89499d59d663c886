/*
 * Opens the link the user last clicked, in the way the link check result selects. The link is read
 * from the fragment's clickHttpStr, so the fragment must set it before the check request is made.
 * On failure, CheckLinkErrorObserver opens it as a plain web page instead.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.ext.getLastPathSegment
import com.galrodex.zaldador.ext.openCommonLink
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.model.bean.CheckLinkBean

/**
 * Opens the clicked link according to the link type returned by the link check.
 */
internal class CheckLinkObserver(
    private val fragment: GroupChatFragmentV2,
) : (CheckLinkBean) -> Unit {
    override fun invoke(it: CheckLinkBean) {
        // Nothing opens if the check did not allow the link (a null allow counts as not allowed)
        // or no link is pending; clickHttpStr is then left as it is.
        if (!(it.allow ?: false) || fragment.clickHttpStr.isBlank()) return
        // Any link_type other than 1 to 5 opens nothing, but still clears the pending link.
        when (it.link_type) {
            1 -> fragment.openWebPage(url = fragment.clickHttpStr, title = "", previousPageData = fragment.curPageReportData)
            2 -> {
                // When join_server is 2, nothing opens for this type.
                if (it.join_server != 2) {
                    fragment.openWebPage(url = fragment.clickHttpStr, type = 2, previousPageData = fragment.curPageReportData)
                }
            }
            3 -> {
                // The dynamic id is the link's last path segment; if it is blank, nothing opens.
                val dynamicId = getLastPathSegment(fragment.clickHttpStr)
                if (dynamicId.isNotBlank()) {
                    fragment.openDynamic(
                        dynamicId,
                        previousPageData = fragment.curPageReportData,
                        longEssayUrl = it.new_long_essay_url,
                        mediaType = it.media_type,
                    )
                }
            }
            4 -> {
                fragment.openWebPage(url = fragment.clickHttpStr, title = "", type = 4, previousPageData = fragment.curPageReportData)
            }
            5 -> {
                fragment.openCommonLink(fragment.clickHttpStr, fragment.curPageReportData)
            }
        }
        // Clearing the pending link stops a later check result from reopening the same link.
        fragment.clickHttpStr = ""
    }
}
