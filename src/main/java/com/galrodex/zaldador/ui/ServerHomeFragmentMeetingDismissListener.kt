package com.galrodex.zaldador.ui

import com.galrodex.zaldador.widget.dialog.MeetingGiftDlg

/**
 * Clears the active-show flag when the meeting gift dialog closes.
 */
internal class ServerHomeFragmentMeetingDismissListener(
    private val fragment: ServerHomeFragment,
) : MeetingGiftDlg.OnDismissListener {
    /**
     * Cleared whatever goNext is, so later gifts are queued as a tab popup instead of shown at
     * once.
     */
    override fun onDismissed(goNext: Boolean) {
        fragment.isActiveShowMeetingGift = false
    }
}
