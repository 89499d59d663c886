package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.mvvm.network.AppException

/**
 * Falls back to opening the clicked link as a web page when the link check fails.
 */
internal class CheckLinkErrorObserver(
    private val fragment: GroupChatFragmentV2,
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Any failure opens the link as a plain web page; it is then cleared so nothing stays
        // pending.
        fragment.openWebPage(url = fragment.clickHttpStr, title = "", previousPageData = fragment.curPageReportData)
        fragment.clickHttpStr = ""
    }
}
