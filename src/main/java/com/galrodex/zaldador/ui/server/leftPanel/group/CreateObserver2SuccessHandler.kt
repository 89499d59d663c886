/*
 * On success, opens the pending gameRoomFenberexUrl with the page's report data and then clears
 * it.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.text.TextUtils
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults

class CreateObserver2SuccessHandler(private val fragment: GroupChatFragmentV2) : (Void) -> Unit {
    override fun invoke(it: Void) {
        // An empty url means nothing is pending, so nothing opens.
        if (!TextUtils.isEmpty(fragment.gameRoomFenberexUrl)) {
            fragment.openCommonLinkWithDefaults(fragment.gameRoomFenberexUrl, fragment.curPageReportData)
            // Cleared so that a later success does not reopen the same link.
            fragment.gameRoomFenberexUrl = ""
        }
    }
}
